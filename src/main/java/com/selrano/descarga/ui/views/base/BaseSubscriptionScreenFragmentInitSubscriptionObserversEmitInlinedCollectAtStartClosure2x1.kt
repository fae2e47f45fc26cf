/*
 * Suspending block that looks through the view model's state flows for one whose current value is
 * a subscription request state, and feeds that flow's emissions into the given collector.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class BaseSubscriptionScreenFragmentInitSubscriptionObserversEmitInlinedCollectAtStartClosure2x1(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<SubscriptionContract.SubscriptionRequestState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collect the first state flow currently holding a subscription request state, if any
        val stateFlow = viewModel.stateFlows.firstOrNull { stateFlow ->
            stateFlow.value is SubscriptionContract.SubscriptionRequestState
        } as? StateFlow<SubscriptionContract.SubscriptionRequestState>

        // If no flow matches, the block returns at once. Otherwise collecting a StateFlow never
        // completes normally, so it delivers the current value, then each change, until the
        // coroutine is cancelled.
        stateFlow?.collect(collector)
    }
}
