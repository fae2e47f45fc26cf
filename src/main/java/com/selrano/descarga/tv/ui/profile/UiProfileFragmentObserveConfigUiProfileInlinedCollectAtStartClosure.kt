/*
 * A suspending function object that searches a view model's state flows for the one whose current
 * value is a ConfigContract.UiProfileState and sends that flow's emissions to the given collector.
 */
package com.selrano.descarga.tv.ui.profile

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UiProfileFragmentObserveConfigUiProfileInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>
) : suspend (CoroutineScope) -> Unit {
    // Collects the first state flow currently holding a UiProfileState, if any.
    override suspend fun invoke(scope: CoroutineScope) {
        // The match is judged by each flow's value at call time, so a flow that later switches to
        // this state is not chosen.
        val stateFlow = viewModel.stateFlows.firstOrNull { it.value is ConfigContract.UiProfileState }
        // With no match nothing is collected and the call returns.
        stateFlow?.collect(collector)
    }
}
