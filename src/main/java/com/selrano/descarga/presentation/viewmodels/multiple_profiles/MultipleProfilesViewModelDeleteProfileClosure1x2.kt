/*
 * Maps each delete-profile Resource passed to emit onto DeleteProfileState, with a
 * DeleteProfileError effect when deletion fails. Loading forwards its data, while Empty, Success
 * and Error each finish at Idle, ready for the next delete.
 */
package com.selrano.descarga.presentation.viewmodels.multiple_profiles

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract

import kotlinx.coroutines.flow.FlowCollector

/**
 * Class to collect Resource state from delete profile
 */
internal class MultipleProfilesViewModelDeleteProfileClosure1x2(private val viewModel: MultipleProfilesViewModel) :
    FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        when (val resource = value) {
            is Resource.Loading -> viewModel.setState(
                MultipleProfilesContract.DeleteProfileState.Loading(
                    resource.data
                )
            )
            is Resource.Empty -> viewModel.setState(MultipleProfilesContract.DeleteProfileState.Idle)
            is Resource.Success -> {
                // A false result means nothing was deleted and takes the else branch, whose effect
                // has no message.
                if (resource.data) {
                    viewModel.setState(MultipleProfilesContract.AvailableProfilesState.Idle)
                    // The profile list state is reset to Idle and then reloaded after a delete.
                    viewModel.getAvailableProfiles(null)
                    viewModel.setState(MultipleProfilesContract.DeleteProfileState.Success(resource.data))
                    // Success lasts only until this Idle, so it acts as a one-time signal.
                    viewModel.setState(MultipleProfilesContract.DeleteProfileState.Idle)
                } else {
                    viewModel.setState(MultipleProfilesContract.DeleteProfileState.Idle)
                    viewModel.setEffect { MultipleProfilesContract.Effect.DeleteProfileError(null) }
                }
            }
            is Resource.Error -> {
                Timber.w("Error deleting profile ${resource.exception.message}")
                // The effect goes out before the state reset and carries the exception message,
                // which may be null.
                viewModel.setEffect { MultipleProfilesContract.Effect.DeleteProfileError(resource.exception.message) }
                viewModel.setState(MultipleProfilesContract.DeleteProfileState.Idle)
            }
        }
    }
}
