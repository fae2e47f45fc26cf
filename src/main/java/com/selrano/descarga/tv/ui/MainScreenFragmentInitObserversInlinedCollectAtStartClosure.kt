/*
 * Runs as a suspending block that picks one state flow from the view model and passes each of its
 * values to the supplied collector until the coroutine is cancelled.
 */
package com.selrano.descarga.tv.ui

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the first state flow of the view model that holds a ProfileState.
 */
class MainScreenFragmentInitObserversInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<UiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The check reads each flow's current value, so if no flow holds a ProfileState when this
        // runs, nothing is collected.
        viewModel.stateFlows.firstOrNull { it.value is ConfigContract.ProfileState }?.let { stateFlow ->
            @Suppress("UNCHECKED_CAST")
            val typedFlow = stateFlow as StateFlow<UiState>
            typedFlow.collect(collector)
        }
    }
}
