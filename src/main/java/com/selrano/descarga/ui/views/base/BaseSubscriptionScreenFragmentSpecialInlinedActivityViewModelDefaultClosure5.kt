/*
 * Zero-argument function giving the fragment's host activity; requireActivity throws
 * IllegalStateException when no activity is attached.
 */
package com.selrano.descarga.ui.views.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class BaseSubscriptionScreenFragmentSpecialInlinedActivityViewModelDefaultClosure5(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
