package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the first state flow of [viewModel] holding a [SubscriptionContract.InAppBillingState];
 * returns at once if the view model has none.
 */
class BaseSubscriptionScreenFragmentInitSubscriptionObserversInlinedCollectAtStartClosure2(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Matching is on the current value only; if no flow holds an InAppBillingState at this moment,
     * nothing is collected and this returns immediately. Otherwise collection suspends until
     * cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val stateFlow = viewModel.stateFlows.firstOrNull { flow ->
            flow.value is SubscriptionContract.InAppBillingState
        } as StateFlow<Any?>?
        stateFlow?.collect(collector)
    }
}
