/*
 * Collects the main navigation state into the given collector. It finds the first state flow whose
 * current value is a MainNavigationScreenState and collects that flow.
 */
package com.selrano.descarga.tv.ui.menu

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class MenuFragmentPrepareViewInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The match is made on each flow's value at call time. If no flow matches, nothing is
        // collected and the call returns at once.
        viewModel.stateFlows.firstOrNull { it.value is ConfigContract.MainNavigationScreenState }
            ?.collect(collector)
    }
}
