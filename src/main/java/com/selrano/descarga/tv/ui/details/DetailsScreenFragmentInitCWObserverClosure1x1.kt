/*
 * Acts as a collector for continue-watching screen states that takes no action on any value, so
 * collecting with it only consumes the flow.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

internal object DetailsScreenFragmentInitCWObserverClosure1x1 :
    FlowCollector<ContinueWatchingScreenContract.ContinueWatchingState> {
    override suspend fun emit(value: ContinueWatchingScreenContract.ContinueWatchingState) {
        // Loading, Success and every other state reach empty branches, so emit returns with no
        // side effects.
        when (value) {
            is ContinueWatchingScreenContract.ContinueWatchingState.Loading -> {}
            is ContinueWatchingScreenContract.ContinueWatchingState.Success -> {

            }
            else -> Unit
        }
    }
}
