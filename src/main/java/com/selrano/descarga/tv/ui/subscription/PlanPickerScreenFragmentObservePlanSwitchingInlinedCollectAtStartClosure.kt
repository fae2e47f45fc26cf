/*
 * Searches the view model's state flows for the first one whose current value is a plan-switcher
 * plans request state, then forwards that flow's emissions to the supplied collector.
 */
package com.selrano.descarga.tv.ui.subscription

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Collects the first state flow currently holding a [SubscriptionContract.PlanSwitcherPlansRequestState], if any. */
class PlanPickerScreenFragmentObservePlanSwitchingInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The match looks only at each flow's value at call time. If nothing matches, find yields
        // null and the call returns at once; otherwise collect suspends indefinitely, because a
        // state flow never completes.
        val planSwitcherFlow = viewModel.stateFlows
            .find { it.value is SubscriptionContract.PlanSwitcherPlansRequestState } as StateFlow<Any?>?
        planSwitcherFlow?.collect(collector)
    }
}
