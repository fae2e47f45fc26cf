package com.selrano.descarga.tv.ui.subscription

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Collects the first state flow currently holding a carrier billing state; does nothing if there is none
class CarrierSubscriptionWelcomeScreenFragmentObserveSubscriptionInlinedCollectAtStartClosure<T>(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<T>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as the chosen flow is collected, because a StateFlow never completes on
     * its own.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast is unchecked, so a flow whose values are not T fails only when the collector
        // receives a value.
        @Suppress("UNCHECKED_CAST")
        val flow = viewModel.stateFlows.firstOrNull { it.value is SubscriptionContract.CarrierBillingState } as StateFlow<T>?
        flow?.collect(collector)
    }
}
