/*
 * Wraps the generated view binding's static inflate as a three-argument function value, so code
 * that expects a (LayoutInflater, ViewGroup?, Boolean) factory can create the welcome screen
 * binding.
 */
package com.selrano.descarga.tv.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.FragmentCarrierSubscriptionWelcomeScreenBinding


internal object CarrierSubscriptionWelcomeScreenFragmentBindLayoutClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCarrierSubscriptionWelcomeScreenBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCarrierSubscriptionWelcomeScreenBinding {
        return FragmentCarrierSubscriptionWelcomeScreenBinding.inflate(inflater, parent, attachToParent)
    }
}
