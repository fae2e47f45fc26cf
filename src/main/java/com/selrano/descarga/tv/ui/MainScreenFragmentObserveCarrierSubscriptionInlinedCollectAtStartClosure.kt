/*
 * Suspends while passing each value of one view model state flow to the given collector, choosing
 * the flow whose current value is a CarrierBillingState.
 */
package com.selrano.descarga.tv.ui

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the first state flow of the view model that holds a CarrierBillingState.
 */
class MainScreenFragmentObserveCarrierSubscriptionInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<UiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first flow that matches is used; if none matches at call time, the let block is
        // skipped and the function returns at once.
        viewModel.stateFlows.firstOrNull { it.value is SubscriptionContract.CarrierBillingState }?.let { stateFlow ->
            @Suppress("UNCHECKED_CAST")
            val typedFlow = stateFlow as StateFlow<UiState>
            // Collecting a StateFlow never completes on its own, so this call suspends until the
            // caller's coroutine is cancelled.
            typedFlow.collect(collector)
        }
    }
}
