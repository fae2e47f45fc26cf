package com.selrano.descarga.app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Supplies the host activity as the ViewModel owner for the fragment's activityViewModel delegate.
 */
class BaseFragmentSpecialInlinedActivityViewModelDefaultClosure5 (
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    /**
     * Throws IllegalStateException when the fragment has no host activity, so the delegate needs
     * an attached fragment.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
