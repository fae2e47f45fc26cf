/*
 * Hands back the fragment's host activity each time it is invoked.
 */
package com.selrano.descarga.tv.ui.ui_page

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure7(val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        return fragment.requireActivity()
    }
}
