/*
 * Collects each saved series video. It records on the view model the position the save was made
 * for, logs the video id, and signals the screen that the save finished.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelSaveSeriesForContinueWatchingClosure1x2(
    private val viewModel: ContinueWatchingViewModel,
    private val position: Int
) : FlowCollector<VideoDto> {
    override suspend fun emit(value: VideoDto) {
        // This is stored before any other step, so the position is kept even if a later step
        // throws.
        viewModel.lastSavedPosition = position
        Timber.d("savedVideo.id = %s", value.id)
        // Local saved-video handling runs only when the view model is not using the API-backed
        // list.
        if (!viewModel.shouldUseApiCW()) {
            viewModel.onVideoSaved(value)
        }
        viewModel.setEffect { ContinueWatchingScreenContract.Effect.Saved }
    }
}
