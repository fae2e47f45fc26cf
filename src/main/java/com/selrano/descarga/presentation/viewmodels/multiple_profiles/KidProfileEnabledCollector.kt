/*
 * Turns the result of a kid-profile-enabled check into view-model state. When the check succeeds,
 * it chains a profile list load whose results drive AvailableProfilesState. The outer emit
 * publishes the flag, then collects the profile flow with an inner collector that captures that
 * flag, so every list from this load is shaped by that one value. Because collect suspends, the
 * outer emit does not return until the profile flow completes. A failed flag check and a failed
 * list load both reset AvailableProfilesState to Idle and raise the same GetAvailableProfilesError
 * effect.
 */
package com.selrano.descarga.presentation.viewmodels.multiple_profiles

import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetProfilesListUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/**
 * viewModel supplies the state and effect setters, stateFlows and the profile list use case.
 * params go unchanged to that use case on every successful flag result.
 */
internal class KidProfileEnabledCollector(
    private val viewModel: MultipleProfilesViewModel,
    private val params: GetProfilesListUseCase.Params
) : FlowCollector<Resource<Boolean>> {

    /**
     * On success, publishes the kid profile flag and then loads the available profiles,
     * clearing the kid flag of every profile when kid profiles are disabled.
     */
    override suspend fun emit(value: Resource<Boolean>) {
        when (value) {
            is Resource.Success -> {
                // Captured here so the inner collector uses the flag from this emission when
                // deciding whether to clear isKidProfile.
                val isKidProfileEnabled = value.data
                viewModel.setState(
                    MultipleProfilesContract.IsKidProfileEnabledState.Success(
                        isKidProfileEnabled
                    )
                )
                // onStart emits Loading before the use case produces anything, so the inner
                // Loading branch runs first on each load.
                viewModel.getProfilesListUseCase.execute(params)
                    .onStart {
                        // Inside onStart this emit belongs to the lambda's own collector receiver,
                        // not to the enclosing class, so the Loading value goes downstream to the
                        // anonymous collector below.
                        emit(Resource.Loading())
                    }.collect(object : FlowCollector<Resource<List<ProfileDto>>> {
                        override suspend fun emit(value: Resource<List<ProfileDto>>) {
                            when (value) {
                                is Resource.Error -> {
                                    Timber.w("Error getting profiles ${value.exception.message}")
                                    viewModel.setState(
                                        MultipleProfilesContract.AvailableProfilesState.Idle
                                    )
                                    viewModel.setEffect {
                                        MultipleProfilesContract.Effect.GetAvailableProfilesError(
                                            value.exception.message
                                        )
                                    }
                                }
                                // An Empty result is not turned into Success with an empty list;
                                // the state simply returns to Idle.
                                Resource.Empty -> {
                                    viewModel.setState(
                                        MultipleProfilesContract.AvailableProfilesState.Idle
                                    )
                                }
                                is Resource.Loading -> {
                                    // Finds the current AvailableProfilesState among the view
                                    // model's state flows, giving null if none matches. If that
                                    // state was Success with profiles [A, B], Loading carries [A,
                                    // B], so existing data survives the reload. Any other state,
                                    // or none at all, gives Loading(data = null).
                                    val availableProfilesState = viewModel.stateFlows.firstOrNull {
                                        it.value is MultipleProfilesContract.AvailableProfilesState
                                    }?.value as MultipleProfilesContract.AvailableProfilesState?

                                    viewModel.setState(
                                        MultipleProfilesContract.AvailableProfilesState.Loading(
                                            data = if (availableProfilesState is MultipleProfilesContract.AvailableProfilesState.Success) availableProfilesState.data else null
                                        )
                                    )
                                }
                                is Resource.Success -> {
                                    // With the flag on, the profiles are published exactly as the
                                    // use case returned them, including their own isKidProfile
                                    // values.
                                    if (isKidProfileEnabled) {
                                        viewModel.setState(
                                            MultipleProfilesContract.AvailableProfilesState.Success(
                                                data = value.data
                                            )
                                        )
                                    } else {
                                        // When kid profiles are disabled, every profile is copied
                                        // with isKidProfile = false. An empty list stays empty.
                                        viewModel.setState(
                                            MultipleProfilesContract.AvailableProfilesState.Success(
                                                data = value.data.map {
                                                    it.copy(
                                                        isKidProfile = false
                                                    )
                                                }
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    })
            }
            is Resource.Error -> {
                // A failed flag check skips the profile load entirely, and the effect carries the
                // exception message.
                Timber.w("Error getting kids profiles enabled ${value.exception.message}")
                viewModel.setState(
                    MultipleProfilesContract.AvailableProfilesState.Idle
                )
                viewModel.setEffect {
                    MultipleProfilesContract.Effect.GetAvailableProfilesError(
                        value.exception.message
                    )
                }
            }
            is Resource.Empty -> {
            }
            is Resource.Loading -> {

            }
        }
    }
}
