/*
 * Returns the fragment's host activity on each call, throwing through requireActivity when the
 * fragment has no activity.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ProfilesScreenFragmentSpecialInlinedActivityViewModelDefaultClosure3(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
