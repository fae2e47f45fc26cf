package com.selrano.descarga.tv.ui.profile

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class MySubscriptionFragmentObserveUserInformationInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any>
) : suspend (CoroutineScope) -> Unit {
    // Collects the first state flow currently holding the subscription UI state; does nothing if none matches.
    override suspend fun invoke(scope: CoroutineScope) {
        // Matching is on each flow's current value at start only, so the subscription UI state
        // must already be set when this runs.
        viewModel.stateFlows.firstOrNull { it.value is ConfigContract.UiMySubscriptionState }
            ?.collect(collector = collector)
    }
}
