/*
 * Selects the view model state flow that currently holds a ClientConfigScreenState and relays each
 * of its values to the supplied collector.
 */
package com.selrano.descarga.tv.ui

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the first state flow of the view model that holds a ClientConfigScreenState.
 */
class MainScreenFragmentObserveConfigInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<UiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Matching uses the value present when this runs, and only the first match is used; with
        // none, the function returns without collecting.
        viewModel.stateFlows.firstOrNull { it.value is ConfigContract.ClientConfigScreenState }?.let { stateFlow ->
            @Suppress("UNCHECKED_CAST")
            val typedFlow = stateFlow as StateFlow<UiState>
            // This collect call does not return normally, so it keeps the coroutine suspended
            // until that coroutine is cancelled.
            typedFlow.collect(collector)
        }
    }
}
