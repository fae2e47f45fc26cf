/*
 * Turns each resource from the takeover-data flow into changes on the view model. A success stores
 * the DTO on the view model, sets the process-wide persisted-query flag from it and publishes a
 * Success state. Loading publishes a Loading state. An error sends a one-shot effect and records
 * any error code. Empty only logs.
 */
package com.selrano.descarga.presentation.viewmodels.liveplus

import com.selrano.descarga.data.remote.services.GraphQLClientConstants
import com.selrano.descarga.domain.dtos.live.TakeOverDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract
import kotlinx.coroutines.flow.FlowCollector

internal class LivePlusViewModelLoadLivePlusTakeOverDataClosure1x2(
    private val viewModel: LivePlusViewModel
) : FlowCollector<Resource<TakeOverDto>> {
    override suspend fun emit(resource: Resource<TakeOverDto>) {
        when (resource) {
            is Resource.Success -> {
                Timber.d(
                    "LivePlusFlow %s",
                    "LivePlusTakeOverData Success: ${resource.data.enableTakeover}"
                )
                // Stored first because the next line reads the flag back from the view model, not
                // from the resource.
                viewModel.takeOverDto = resource.data
                // A null enableApq counts as off, so a takeover whose enableApq is null turns auto
                // persisted queries off for the whole GraphQL client.
                GraphQLClientConstants.enableAutoPersistedQueries = viewModel.takeOverDto?.enableApq ?: false
                viewModel.setState(
                    LivePlusContract.LivePlusTakeOverState.Success(
                        data = resource.data
                    )
                )
            }

            is Resource.Loading -> {
                Timber.d("LivePlusFlow %s", "LivePlusTakeOverData Loading")
                viewModel.setState(
                    LivePlusContract.LivePlusTakeOverState.Loading
                )
            }

            is Resource.Error -> {
                Timber.d("LivePlusFlow %s", "LivePlusTakeOverData Error: ${resource.exception.message}")

                // No setState here, so after Loading the screen keeps showing Loading; the failure
                // reaches the UI only through the effect.
                viewModel.run {
                    // The effect is built from the whole error resource.
                    setEffect(
                        LivePlusViewModelLoadLivePlusTakeOverDataClosure1x2x1(resource)
                    )

                    // Record the error code, if any
                    resource.errorCode?.let { code ->
                        recordLivePlusError(code)
                    }
                }
            }

            // Nothing came back: the takeover state stays as it was
            is Resource.Empty -> Timber.d("LivePlusFlow %s", "LivePlusTakeOverData Empty")
        }
    }
}
