/*
 * Returns the fragment's host activity each time it is called; requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package com.selrano.descarga.tv.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class MainScreenFragmentSpecialInlinedActivityViewModelDefaultClosure7(
    private val fragment: Fragment
) : kotlin.Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
