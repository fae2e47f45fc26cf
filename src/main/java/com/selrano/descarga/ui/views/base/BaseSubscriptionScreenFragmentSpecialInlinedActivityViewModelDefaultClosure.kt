/*
 * Zero-argument function returning the fragment's host activity; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package com.selrano.descarga.ui.views.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class BaseSubscriptionScreenFragmentSpecialInlinedActivityViewModelDefaultClosure(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
