/*
 * Error handler for a save flow. It turns the thrown error into a SaveError effect for the screen
 * and emits nothing to the collector.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelSaveToContinueWatchingClosure2x1(
    private val viewModel: ContinueWatchingViewModel
) : suspend (FlowCollector<VideoDto>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<VideoDto>, error: Throwable) {
        // The message can be null when the error was built without one, and SaveError receives it
        // unchanged.
        viewModel.setEffect { ContinueWatchingScreenContract.Effect.SaveError(error.message) }
    }
}
