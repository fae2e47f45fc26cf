package com.selrano.descarga.app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Supplies the host activity as the ViewModel owner for the fragment's activityViewModel delegate.
 */
class BaseFragmentSpecialInlinedActivityViewModelDefaultClosure9 (
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    /**
     * Throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
