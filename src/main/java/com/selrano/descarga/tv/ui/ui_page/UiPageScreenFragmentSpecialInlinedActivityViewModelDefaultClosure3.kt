/*
 * Returns the fragment's host activity when invoked; requireActivity throws IllegalStateException
 * if no activity is attached.
 */
package com.selrano.descarga.tv.ui.ui_page

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure3(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
