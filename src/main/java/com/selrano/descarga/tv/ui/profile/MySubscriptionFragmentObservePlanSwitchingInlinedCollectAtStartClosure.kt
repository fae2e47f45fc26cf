package com.selrano.descarga.tv.ui.profile

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class MySubscriptionFragmentObservePlanSwitchingInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any>
) : suspend (CoroutineScope) -> Unit {
    // Collects the first state flow currently holding a plan switcher state; does nothing if none matches.
    override suspend fun invoke(scope: CoroutineScope) {
        // Matching is on the flow's current value, checked once when collection starts; a flow
        // that moves to a plan switcher state later is not picked up.
        viewModel.stateFlows.firstOrNull { it.value is SubscriptionContract.PlanSwitcherPlansRequestState }
            ?.collect(collector = collector)
    }
}
