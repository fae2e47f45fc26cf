/*
 * Finds the view model state flow now holding a ConfigContract.UserSubscriptionState and forwards
 * all its emissions to the supplied collector, suspending while collection runs.
 */
package com.selrano.descarga.tv.ui.profile

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UiProfileFragmentObserveConfigUiProfileInlinedCollectAtStartClosure2(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>
) : suspend (CoroutineScope) -> Unit {
    // Collects the first state flow currently holding a UserSubscriptionState, if any.
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first flow whose value is already this state is picked; flows are checked in
        // the order stateFlows yields them.
        val stateFlow = viewModel.stateFlows.firstOrNull { it.value is ConfigContract.UserSubscriptionState }
        // A null result skips collection entirely.
        stateFlow?.collect(collector)
    }
}
