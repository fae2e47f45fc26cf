/*
 * Maps each channel-binding resource onto the EPG screen contract. Loading, Empty and Success each
 * replace the bindings state on the view model. Error instead sends a one-off effect with the
 * exception message and does not touch the current state.
 */
package com.selrano.descarga.presentation.viewmodels.epg

import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class EpgViewModelListenEpgChannelsBindingEventsClosure1x2(
	private val viewModel: EpgViewModel,
) : FlowCollector<Resource<EpgCategoryChannelBindingDto>> {
	override suspend fun emit(value: Resource<EpgCategoryChannelBindingDto>) {
		when (value) {
			is Resource.Loading -> {
				viewModel.setState(
					EpgScreenContract.EpgCategoryChannelBindingsState.Loading(
						value.data
					)
				)
			}

			is Resource.Empty -> {
				// Empty maps to Idle rather than to a Success with no data, so the bindings state
				// falls back to its neutral value.
				viewModel.setState(
					EpgScreenContract.EpgCategoryChannelBindingsState.Idle
				)
			}

			is Resource.Success -> {
				// Logs the edge count before storing the result. Because edges is nullable, the
				// safe call logs null instead of throwing when edges is absent.
				Timber.d(
					"EpgSync: EpgChannelsBindingEvents SUCCESS edges size is: %s",
					value.data.edges?.size
				)
				viewModel.setState(
					EpgScreenContract.EpgCategoryChannelBindingsState.Success(
						data = value.data
					)
				)
			}

			is Resource.Error -> {
				// setEffect is given a builder lambda rather than an effect instance. Only the
				// exception's message reaches the view.
				viewModel.setEffect {
					EpgScreenContract.Effect.LoadEpgChannelsBindingError(
						message = value.exception.message
					)
				}
			}
		}
	}
}
