/*
 * A function object that returns the fragment's host activity, throwing through requireActivity
 * when the fragment is not attached.
 */
package com.selrano.descarga.videoplayer.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PlayerErrorsFragmentSpecialInlinedActivityViewModelDefaultClosure(
        private val fragment: Fragment
    ) : () -> FragmentActivity {
        override fun invoke(): FragmentActivity = fragment.requireActivity()
    }
