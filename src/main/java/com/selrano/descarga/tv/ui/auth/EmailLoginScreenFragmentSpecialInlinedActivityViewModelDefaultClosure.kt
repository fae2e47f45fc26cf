/*
 * Returns the fragment's host activity on each call; requireActivity throws if the fragment is not
 * attached.
 */
package com.selrano.descarga.tv.ui.auth

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class EmailLoginScreenFragmentSpecialInlinedActivityViewModelDefaultClosure(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
