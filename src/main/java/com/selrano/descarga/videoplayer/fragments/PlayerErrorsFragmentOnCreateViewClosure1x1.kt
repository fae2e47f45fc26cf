/*
 * A one-time global layout listener that waits for the error layout to be measured and may then
 * start the TV error container's motion transition.
 */
package com.selrano.descarga.videoplayer.fragments

import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

class PlayerErrorsFragmentOnCreateViewClosure1x1(
    private val layout: ConstraintLayout,
    private val fragment: PlayerErrorsFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first keeps this to a single run, even when the fragment is no longer
        // added and the method returns early.
        layout.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        fragment.activity?.apply {
            // Runs the container transition when the layout is narrower than the window
            when {
                !fragment.isAdded -> return
                // If the window or decor view is missing, the width falls back to 0, so the
                // comparison fails and nothing animates.
                layout.width < (window?.decorView?.width ?: 0) ->
                    fragment.errorsViewTV?.errorContainer?.transitionToEnd()
            }
        }
    }
}
