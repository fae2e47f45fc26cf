/*
 * Handles each VideoDto emitted after an episode update by running the caller's callback, handing
 * the video to the view model, raising a Saved effect and sending a continue-play session.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelUpdateEpisodeClosure2x2(
    private val completed: Boolean?,
    private val viewModel: ContinueWatchingViewModel,
    private val position: Int,
    private val onComplete: () -> Unit,
    private val videoId: String
) : FlowCollector<VideoDto> {
    override suspend fun emit(value: VideoDto) {
        // Only an explicit false updates lastSavedPosition, while true and null keep the earlier
        // value.
        if (completed == false) {
            viewModel.lastSavedPosition = position
        }
        onComplete()
        viewModel.onVideoSaved(value)
        viewModel.setEffect { ContinueWatchingScreenContract.Effect.Saved }
        viewModel.sendContinuePlaySession(videoId, position)
    }
}
