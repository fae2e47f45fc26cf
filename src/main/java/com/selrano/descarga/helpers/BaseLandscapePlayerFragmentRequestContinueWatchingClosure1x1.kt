/*
 * Runs the given continuation each time the collected continue-watching state is Success, so it
 * may run more than once if Success is emitted again. Loading and all other states do nothing.
 */
package com.selrano.descarga.helpers

import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

internal class BaseLandscapePlayerFragmentRequestContinueWatchingClosure1x1(
    private val continueWithFlow: () -> Unit,
) : FlowCollector<ContinueWatchingScreenContract.ContinueWatchingState> {
    override suspend fun emit(state: ContinueWatchingScreenContract.ContinueWatchingState) {
        when (state) {
            is ContinueWatchingScreenContract.ContinueWatchingState.Loading -> Unit
            is ContinueWatchingScreenContract.ContinueWatchingState.Success -> {
                continueWithFlow()
            }
            else -> Unit
        }
    }
}
