package com.selrano.descarga.app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Supplies the host activity as the ViewModel owner for the fragment's activityViewModel delegate.
 */
class BaseFragmentSpecialInlinedActivityViewModelDefaultClosure7 (
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    /**
     * Throws IllegalStateException if called before attach or after detach.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
