/*
 * Suspending block that finds the view model's recommended state flow and forwards its emissions
 * to the given collector.
 */
package com.selrano.descarga.tv.ui.search

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.search.states.SearchContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// Collects the first state flow holding a RecommendedState; does nothing if there is none.
internal class SearchScreenFragmentPrepareViewInlinedCollectAtStartClosure3(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<SearchContract.RecommendedState>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Flows are matched by current value, so one not yet holding a RecommendedState is skipped;
     * collecting a StateFlow never completes normally, so this suspends until cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.stateFlows.firstOrNull { it.value is SearchContract.RecommendedState } as StateFlow<SearchContract.RecommendedState>?)?.collect(collector)
    }
}
