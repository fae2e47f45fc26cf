/*
 * Supplies the fragment's host activity when invoked. requireActivity throws IllegalStateException
 * if the fragment is not attached.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ProfilesScreenFragmentSpecialInlinedActivityViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
