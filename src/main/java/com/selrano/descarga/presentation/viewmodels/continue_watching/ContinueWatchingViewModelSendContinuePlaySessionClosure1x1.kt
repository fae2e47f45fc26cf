/*
 * Handles each result of starting a continue-play session for one media item. On success it stores
 * the returned session on the view model, sets the Success state, and then sends a heartbeat with
 * the same media id and position. On error it logs the exception message and sets Error. Any other
 * Resource kind is ignored.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.continue_watching.PlaySessionDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelSendContinuePlaySessionClosure1x1(
    private val viewModel: ContinueWatchingViewModel,
    private val mediaId: String,
    private val currentPosition: Int?
) : FlowCollector<Resource<PlaySessionDto>> {
    override suspend fun emit(value: Resource<PlaySessionDto>) {
        when (value) {
            is Resource.Success -> {
                viewModel.currentSession = value.data
                viewModel.setState(ContinueWatchingScreenContract.PlaySessionState.Success)
                // This is called only after currentSession and the state are updated, and a null
                // currentPosition is passed on unchanged.
                viewModel.sendHearbeatUpdate(mediaId, currentPosition)
            }

            is Resource.Error -> {
                Timber.d("ContinuePlaySession Error: " + value.exception.message)
                viewModel.setState(ContinueWatchingScreenContract.PlaySessionState.Error)
            }

            else -> {}
        }
    }
}
