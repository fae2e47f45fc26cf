/*
 * Returns a fragment's host activity lazily, as a no-argument function.
 */
package com.selrano.descarga.tv.ui.ui_page

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RootRowsSupportFragmentSpecialInlinedActivityViewModelDefaultClosure(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
            // Throws IllegalStateException when the fragment is not attached to an activity at
            // call time.
            return fragment.requireActivity()
    }
}
