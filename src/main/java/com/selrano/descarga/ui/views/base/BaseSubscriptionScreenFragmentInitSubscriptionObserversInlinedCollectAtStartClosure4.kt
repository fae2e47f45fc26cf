package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the first state flow of [viewModel] holding a [SubscriptionContract.RestoreSubscriptionState];
 * returns at once if the view model has none.
 */
class BaseSubscriptionScreenFragmentInitSubscriptionObserversInlinedCollectAtStartClosure4(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * When the view model has no flow whose value is a RestoreSubscriptionState, the null-safe
     * call skips collection and the closure finishes at once instead of suspending.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val stateFlow = viewModel.stateFlows.firstOrNull { flow ->
            flow.value is SubscriptionContract.RestoreSubscriptionState
        } as StateFlow<Any?>?
        stateFlow?.collect(collector)
    }
}
