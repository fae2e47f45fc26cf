package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the first state flow of [viewModel] holding a [SubscriptionContract.ChangePlanState];
 * returns at once if the view model has none.
 */
class BaseSubscriptionScreenFragmentInitSubscriptionObserversInlinedCollectAtStartClosure3(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the first matching flow is collected, in list order; a second flow holding a
     * ChangePlanState would be ignored. The cast is unchecked, so the collector must accept any
     * value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val stateFlow = viewModel.stateFlows.firstOrNull { flow ->
            flow.value is SubscriptionContract.ChangePlanState
        } as StateFlow<Any?>?
        stateFlow?.collect(collector)
    }
}
