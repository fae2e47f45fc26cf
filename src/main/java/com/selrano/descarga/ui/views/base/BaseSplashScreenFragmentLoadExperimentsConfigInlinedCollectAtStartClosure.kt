/*
 * Suspending block that collects the first view-model state flow currently holding an
 * ExperimentsConfigResultState; the collector gets that value first, then each later change.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.experimental_gates.states.ExperimentalGatesContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects ExperimentsConfigResultState from the ViewModel.
 */
class BaseSplashScreenFragmentLoadExperimentsConfigInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<ExperimentalGatesContract.ExperimentsConfigResultState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val flow = viewModel.stateFlows.firstOrNull {
            // Only the value at lookup time is tested, so the order of stateFlows decides which
            // flow wins if several match.
            it.value is ExperimentalGatesContract.ExperimentsConfigResultState
        } as StateFlow<ExperimentalGatesContract.ExperimentsConfigResultState>?
        flow?.collect(collector)
    }
}
