/*
 * Returns the fragment's host activity when invoked; requireActivity throws IllegalStateException
 * if the fragment has no activity.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class WhosWatchingScreenFragmentSpecialInlinedActivityViewModelDefaultClosure3(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
