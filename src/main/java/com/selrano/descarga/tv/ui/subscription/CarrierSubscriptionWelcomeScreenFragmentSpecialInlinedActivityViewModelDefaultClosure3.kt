package com.selrano.descarga.tv.ui.subscription

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Provides the host activity of the given fragment.
 */
public class CarrierSubscriptionWelcomeScreenFragmentSpecialInlinedActivityViewModelDefaultClosure3(
    private val thisActivityViewModel: Fragment,
): (() -> FragmentActivity) {
    /**
     * The lookup happens on invoke, not at construction, so it succeeds only while the fragment is
     * attached; otherwise requireActivity throws IllegalStateException.
     */
    override fun invoke(): FragmentActivity = thisActivityViewModel.requireActivity()
}
