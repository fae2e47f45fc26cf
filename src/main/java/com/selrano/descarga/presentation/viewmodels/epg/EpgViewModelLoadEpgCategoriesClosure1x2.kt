/*
 * Mirrors the channel-binding collector, but for EPG categories. Each resource becomes a
 * categories state on the view model, and Empty resets that state to Idle. An error is reported
 * once as an effect rather than stored as a state, so this code leaves the last categories state
 * unchanged.
 */
package com.selrano.descarga.presentation.viewmodels.epg

import com.selrano.descarga.domain.dtos.channels.EpgCategoriesDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class EpgViewModelLoadEpgCategoriesClosure1x2(
	private val viewModel: EpgViewModel,
) : FlowCollector<Resource<EpgCategoriesDto>> {
	override suspend fun emit(value: Resource<EpgCategoriesDto>) {
		when (value) {
			is Resource.Loading -> {
				viewModel.setState(
					EpgScreenContract.EpgCategoriesState.Loading(
						data = value.data
					)
				)
			}

			is Resource.Empty -> {
				viewModel.setState(
					EpgScreenContract.EpgCategoriesState.Idle
				)
			}

			is Resource.Success -> {
				viewModel.setState(
					EpgScreenContract.EpgCategoriesState.Success(
						data = value.data
					)
				)
			}

			is Resource.Error -> {
				// The effect carries only the exception message, not the exception itself.
				viewModel.setEffect {
					EpgScreenContract.Effect.LoadEpgCategoriesError(
						message = value.exception.message
					)
				}
			}
		}
	}
}
