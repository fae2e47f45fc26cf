/*
 * Suspend block that scans the view model's state flows for the first one whose current value is a
 * continue-watching state. It collects that flow into the given collector, and because a StateFlow
 * never completes, this runs until the coroutine is cancelled. If no flow matches at that moment,
 * it returns at once.
 */
package com.selrano.descarga.tv.ui.ui_page

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class UiPageScreenFragmentInitObserversInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<ContinueWatchingScreenContract.ContinueWatchingState>
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the first state flow currently holding this state type, if there is one
        val flow = viewModel.stateFlows.firstOrNull { it.value is ContinueWatchingScreenContract.ContinueWatchingState }
            as StateFlow<ContinueWatchingScreenContract.ContinueWatchingState>?
        flow?.collect(collector)
    }
}
