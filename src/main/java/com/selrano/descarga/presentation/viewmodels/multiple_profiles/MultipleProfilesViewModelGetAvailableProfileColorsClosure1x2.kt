/*
 * Maps each available-colors Resource onto AvailableProfileColorsState, with an error effect on
 * failure. Loading passes its possibly null data on, while Empty and Error fall back to Idle.
 */
package com.selrano.descarga.presentation.viewmodels.multiple_profiles

import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract

import kotlinx.coroutines.flow.FlowCollector

/**
 * Class to collect Resource state from get available colors for profile.
 */
internal class MultipleProfilesViewModelGetAvailableProfileColorsClosure1x2(private val viewModel: MultipleProfilesViewModel):
    FlowCollector<Resource<List<AvailableProfileIconColorDto>?>> {
    override suspend fun emit(value: Resource<List<AvailableProfileIconColorDto>?>) {
        // Unlike the create and delete collectors, Success sets a lasting state here and is not
        // reset to Idle afterwards, so the colors stay in state.
        when(val resource = value) {
            is Resource.Loading -> viewModel.setState(MultipleProfilesContract.AvailableProfileColorsState.Loading(resource.data))
            is Resource.Empty -> viewModel.setState(MultipleProfilesContract.AvailableProfileColorsState.Idle)
            // A success without a list is taken as empty
            is Resource.Success -> viewModel.setState(
                resource.data?.let { MultipleProfilesContract.AvailableProfileColorsState.Success(it) }
                    ?: MultipleProfilesContract.AvailableProfileColorsState.Idle
            )
            is Resource.Error -> {
                Timber.w("Error getting available colors ${resource.exception.message}")
                // State is reset to Idle first, then the effect carries the exception message,
                // which may be null.
                viewModel.setState(MultipleProfilesContract.AvailableProfileColorsState.Idle)
                viewModel.setEffect {
                    MultipleProfilesContract.Effect.GetAvailableProfileColorsError(resource.exception.message)
                }
            }
        }
    }
}
