/*
 * Handles each result of starting a play session. On success it stores the returned session as the
 * view model's currentSession and sets the Success state. On error it logs the exception message
 * and sets Error, and any other Resource kind is ignored.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.continue_watching.PlaySessionDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelStartPlaySessionClosure1x1(
    private val viewModel: ContinueWatchingViewModel
) : FlowCollector<Resource<PlaySessionDto>> {
    override suspend fun emit(value: Resource<PlaySessionDto>) {
        when (value) {
            is Resource.Success -> {
                viewModel.currentSession = value.data
                viewModel.setState(ContinueWatchingScreenContract.PlaySessionState.Success)
            }

            is Resource.Error -> {
                Timber.d("StartPlaySession Error: " + value.exception.message)
                // Unlike the heartbeat handler, an error here leaves currentSession as it was.
                viewModel.setState(ContinueWatchingScreenContract.PlaySessionState.Error)
            }

            else -> {}
        }
    }
}
