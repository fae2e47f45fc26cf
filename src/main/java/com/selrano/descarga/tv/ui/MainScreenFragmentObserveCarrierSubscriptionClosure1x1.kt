/*
 * Listens to subscription effects and acts only on a carrier billing error: it hides the loading
 * indicator, resets billing state to Idle, then opens carrier subscription.
 */
package com.selrano.descarga.tv.ui

import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenFragmentObserveCarrierSubscriptionClosure1x1(
    private val fragment: MainScreenFragment,
    private val isAnon: Boolean,
) : FlowCollector<SubscriptionContract.Effect> {
    override suspend fun emit(value: SubscriptionContract.Effect) {
        // Every other effect type falls through and is ignored.
        if (value is SubscriptionContract.Effect.CarrierBillingError) {
            fragment.showLoadingState(false)
            fragment.subscriptionViewModel.setState(SubscriptionContract.CarrierBillingState.Idle)
            fragment.navigateToCarrierSubscription(isAnon)
        }
    }
}
