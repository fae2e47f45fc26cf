/*
 * Maps each create-profile Resource passed to emit onto CreateProfileState, plus a
 * CreateProfileError effect on failure. Loading carries its data, while Empty, Success and Error
 * each end at Idle, so a later create starts from idle.
 */
package com.selrano.descarga.presentation.viewmodels.multiple_profiles

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract

import kotlinx.coroutines.flow.FlowCollector

/**
 * Class to collect Resource state from create profile
 */
internal class MultipleProfilesViewModelCreateProfileClosure1x2(private val viewModel: MultipleProfilesViewModel) :
    FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        when (val resource = value) {
            is Resource.Loading -> viewModel.setState(
                MultipleProfilesContract.CreateProfileState.Loading(
                    resource.data
                )
            )
            is Resource.Empty -> viewModel.setState(MultipleProfilesContract.CreateProfileState.Idle)
            is Resource.Success -> {
                // Success with true counts as a created profile, while false is handled as a
                // failure with no message.
                if (resource.data) {
                    viewModel.setState(MultipleProfilesContract.AvailableProfilesState.Idle)
                    // Profiles state goes back to Idle before the list is requested again.
                    viewModel.getAvailableProfiles(null)
                    viewModel.setState(MultipleProfilesContract.CreateProfileState.Success(resource.data))
                    // Success is set and straight away replaced by Idle, so it marks a one-time
                    // outcome rather than a lasting state.
                    viewModel.setState(MultipleProfilesContract.CreateProfileState.Idle)
                } else {
                    viewModel.setState(MultipleProfilesContract.CreateProfileState.Idle)
                    viewModel.setEffect { MultipleProfilesContract.Effect.CreateProfileError(null) }
                }
            }
            is Resource.Error -> {
                Timber.w("Error creating profile ${resource.exception.message}")
                // Unlike the false branch, the effect is sent before the reset to Idle, and it
                // carries the exception message, which may be null.
                viewModel.setEffect { MultipleProfilesContract.Effect.CreateProfileError(resource.exception.message) }
                viewModel.setState(MultipleProfilesContract.CreateProfileState.Idle)
            }
        }
    }
}
