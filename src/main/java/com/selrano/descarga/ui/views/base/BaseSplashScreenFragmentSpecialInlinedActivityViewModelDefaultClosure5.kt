/*
 * Produces the fragment's host activity on each call; requireActivity throws if the fragment is
 * detached when invoked.
 */
package com.selrano.descarga.ui.views.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class BaseSplashScreenFragmentSpecialInlinedActivityViewModelDefaultClosure5(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
