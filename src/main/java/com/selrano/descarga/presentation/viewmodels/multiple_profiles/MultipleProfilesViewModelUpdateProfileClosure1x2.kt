/*
 * Maps the results of one profile update onto UpdateProfileState and error effects. Loading
 * forwards its data, and Empty returns to Idle. A true Success reloads the available profiles,
 * then publishes Success with the id and kid flag and immediately resets to Idle. A false Success
 * or an Error ends in Idle plus an UpdateProfileError effect.
 */
package com.selrano.descarga.presentation.viewmodels.multiple_profiles

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * profileId and isKidProfile are only echoed back in the Success state; this class does not pass
 * them to any update call.
 */
internal class MultipleProfilesViewModelUpdateProfileClosure1x2(
    private val viewModel: MultipleProfilesViewModel,
    private val profileId: String,
    private val isKidProfile: Boolean,
) : FlowCollector<Resource<Boolean>> {

    override suspend fun emit(value: Resource<Boolean>) {
        when (value) {
            is Resource.Loading -> {
                viewModel.setState(
                    MultipleProfilesContract.UpdateProfileState.Loading(
                        success = value.data
                    )
                )
            }
            Resource.Empty -> {
                viewModel.setState(
                    MultipleProfilesContract.UpdateProfileState.Idle
                )
            }
            is Resource.Success -> {
                // A false result is treated like an error, but the effect carries a null message.
                if (value.data) {
                    //Set idle due to that should start loading profiles again
                    viewModel.setState(MultipleProfilesContract.AvailableProfilesState.Idle)
                    viewModel.getAvailableProfiles(null)
                    //Notify state for update main profile
                    viewModel.setState(
                        MultipleProfilesContract.UpdateProfileState.Success(
                            success = value.data,
                            profileId = profileId,
                            isKidsProfile = isKidProfile
                        )
                    )
                    //Update consumed
                    viewModel.setState(
                        MultipleProfilesContract.UpdateProfileState.Idle
                    )
                } else {
                    viewModel.setState(
                        MultipleProfilesContract.UpdateProfileState.Idle
                    )
                    viewModel.setEffect {
                        MultipleProfilesContract.Effect.UpdateProfileError(
                            null
                        )
                    }
                }
            }
            is Resource.Error -> {
                // Here the effect is raised before the state returns to Idle, the reverse of the
                // order in the false-Success branch.
                Timber.w("Error updating profile ${value.exception.message}")
                viewModel.setEffect {
                    MultipleProfilesContract.Effect.UpdateProfileError(
                        value.exception.message
                    )
                }
                viewModel.setState(
                    MultipleProfilesContract.UpdateProfileState.Idle
                )
            }
        }
    }
}
