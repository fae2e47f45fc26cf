package com.selrano.descarga.app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Supplies the host activity as the ViewModel owner for the fragment's activityViewModel delegate.
 */
class BaseFragmentSpecialInlinedActivityViewModelDefaultClosure3 (
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    /**
     * Throws IllegalStateException if the fragment is not attached, so the delegate must not be
     * read before onAttach.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
