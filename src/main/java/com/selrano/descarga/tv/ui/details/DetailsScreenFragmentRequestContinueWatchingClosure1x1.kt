/*
 * Turns continue-watching states into a single callback. Only Success calls continueWithFlow, with
 * true. Loading and every other state do nothing, so on failure the callback is never called.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

internal class DetailsScreenFragmentRequestContinueWatchingClosure1x1(
    private val continueWithFlow: (Boolean) -> Unit
) : FlowCollector<ContinueWatchingScreenContract.ContinueWatchingState> {

    override suspend fun emit(value: ContinueWatchingScreenContract.ContinueWatchingState) {
        when (value) {
            is ContinueWatchingScreenContract.ContinueWatchingState.Loading -> Unit
            is ContinueWatchingScreenContract.ContinueWatchingState.Success -> continueWithFlow(true)
            else -> Unit
        }
    }
}
