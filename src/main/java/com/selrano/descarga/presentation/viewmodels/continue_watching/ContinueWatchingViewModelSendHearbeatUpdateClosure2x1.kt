/*
 * Handles each result of a heartbeat update for the current play session. On success it replaces
 * the view model's currentSession with the returned value, which may be null because the payload
 * type is nullable, and sets UpdateSuccess. On error it logs the exception message, clears the
 * session and sets UpdateError. Other Resource kinds change nothing.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.continue_watching.PlaySessionDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelSendHearbeatUpdateClosure2x1(
    private val viewModel: ContinueWatchingViewModel
) : FlowCollector<Resource<PlaySessionDto?>> {
    override suspend fun emit(value: Resource<PlaySessionDto?>) {
        when (value) {
            is Resource.Success -> {
                viewModel.currentSession = value.data
                viewModel.setState(ContinueWatchingScreenContract.PlaySessionState.UpdateSuccess)
            }

            is Resource.Error -> {
                Timber.d("SendContinuePlaySession Error: " + value.exception.message)
                // A failed heartbeat leaves the view model with no current session.
                viewModel.currentSession = null
                viewModel.setState(ContinueWatchingScreenContract.PlaySessionState.UpdateError)
            }

            else -> {}
        }
    }
}
