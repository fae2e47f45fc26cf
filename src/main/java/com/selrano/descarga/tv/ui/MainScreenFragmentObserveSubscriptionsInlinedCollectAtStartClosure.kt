package com.selrano.descarga.tv.ui

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MainScreenFragmentObserveSubscriptionsInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<SubscriptionContract.SubscriptionRequestState>,
) : suspend (CoroutineScope) -> Unit {

    // Collects the first state flow of the view model whose current value is a SubscriptionRequestState, if there is one.
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast is unchecked and relies on the first flow whose current value is a
        // SubscriptionRequestState; without one, nothing is collected and the call returns
        // immediately.
        @Suppress("UNCHECKED_CAST")
        val flow = viewModel.stateFlows.firstOrNull { it.value is SubscriptionContract.SubscriptionRequestState }
            as StateFlow<SubscriptionContract.SubscriptionRequestState>?
        flow?.collect(collector)
    }
}
