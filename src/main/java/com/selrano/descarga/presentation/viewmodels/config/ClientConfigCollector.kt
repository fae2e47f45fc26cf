/*
 * Turns each client-config Resource into a screen state on ConfigViewModel, or into a one-off
 * effect on error. Loading and Empty map straight to the Loading and Idle states. A Success is
 * mapped by whether it actually carries a config.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.client_config.ClientConfigDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract.ClientConfigScreenState
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract.Effect
import kotlinx.coroutines.flow.FlowCollector

internal class ClientConfigCollector(val viewModel: ConfigViewModel) :
    FlowCollector<Resource<ClientConfigDto?>> {

    override suspend fun emit(value: Resource<ClientConfigDto?>) {
        when (value) {
            is Resource.Loading -> {
                viewModel.setState(ClientConfigScreenState.Loading())
            }
            is Resource.Empty -> {
                viewModel.setState(ClientConfigScreenState.Idle)
            }
            is Resource.Success -> {
                // A success without a config is taken as empty
                viewModel.setState(
                    value.data?.let { ClientConfigScreenState.Success(it) } ?: ClientConfigScreenState.Idle
                )
            }
            is Resource.Error -> {
                // An error only posts an effect and leaves the current screen state untouched,
                // unlike the navigation collector, which also sets an Error state.
                viewModel.setEffect {
                    Effect.GetClientConfigError(value.exception.message)
                }
            }
        }
    }
}
