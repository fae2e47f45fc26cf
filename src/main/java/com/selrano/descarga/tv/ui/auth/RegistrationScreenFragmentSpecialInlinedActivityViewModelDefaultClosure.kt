/*
 * Returns the fragment's host activity; requireActivity throws IllegalStateException when the
 * fragment is not attached.
 */
package com.selrano.descarga.tv.ui.auth

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RegistrationScreenFragmentSpecialInlinedActivityViewModelDefaultClosure(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
