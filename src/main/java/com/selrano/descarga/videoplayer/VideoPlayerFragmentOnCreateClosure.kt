/*
 * Lifecycle callback that acts when any fragment resumes while the held fragment's activity is
 * STARTED and picture-in-picture is active: it shows the skip view, shows the ads view only if an
 * ad is running, and tells the controller picture-in-picture has ended.
 */
package com.selrano.descarga.videoplayer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class VideoPlayerFragmentOnCreateClosure internal constructor(
    private val fragment: VideoPlayerFragment
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment,) {
        super.onFragmentResumed(fm, f)
        if (fragment.activity?.lifecycle?.currentState == Lifecycle.State.STARTED) {
            if (fragment.isPipActive()) {
                fragment.playerUI?.skipUI?.showView()
                if (fragment.isAdRunning()) {
                    fragment.playerUI?.adsUI?.showView()
                }
                fragment.controller?.updatePipStatus(false)
            }
        }
    }
}
