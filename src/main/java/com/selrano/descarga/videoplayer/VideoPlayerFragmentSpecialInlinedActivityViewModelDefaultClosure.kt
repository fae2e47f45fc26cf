/*
 * Returns the fragment's host activity on demand; requireActivity throws if the fragment is not
 * attached.
 */
package com.selrano.descarga.videoplayer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class VideoPlayerFragmentSpecialInlinedActivityViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
