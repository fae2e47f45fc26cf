/*
 * Collects the video returned by a save. In order, it records the position, hands a video that has
 * an id to the view model, runs the caller's callback, sends a continue-play session and signals
 * Saved.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelSaveToContinueWatchingClosure2x2(
    private val viewModel: ContinueWatchingViewModel,
    private val position: Int,
    private val onComplete: () -> Unit,
    private val videoId: String
) : FlowCollector<VideoDto> {
    override suspend fun emit(value: VideoDto) {
        viewModel.lastSavedPosition = position
        // A null or empty id skips only onVideoSaved. The callback, the session and the Saved
        // effect still run.
        if(!value.id.isNullOrEmpty()) {
            viewModel.onVideoSaved(value)
        }
        onComplete()
        // This uses the constructor's videoId rather than value.id, so the session is sent even
        // when the returned id is empty.
        viewModel.sendContinuePlaySession(videoId, position)
        viewModel.setEffect { ContinueWatchingScreenContract.Effect.Saved }
    }

}
