/*
 * Suspending block that finds the view model's text state flow and forwards its emissions to the
 * given collector.
 */
package com.selrano.descarga.tv.ui.search

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.search.states.SearchContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Collects the first state flow holding a SearchTextState; does nothing if there is none.
internal class SearchScreenFragmentPrepareViewInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<SearchContract.SearchTextState>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Flows are matched by current value, so one not yet holding a SearchTextState is skipped;
     * collecting a StateFlow never completes normally, so this suspends until cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.stateFlows.firstOrNull { it.value is SearchContract.SearchTextState } as StateFlow<SearchContract.SearchTextState>?)?.collect(collector)
    }
}
