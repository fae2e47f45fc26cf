/*
 * Turns each profile Resource into updates on the view model: Loading only sets a loading profile
 * state, while Success, Error and Empty each mark the profile as set at least once, post an effect
 * and then set the state. The fromAppLaunch flag given at construction goes into the Success state
 * unchanged, and Error and Empty both end in Idle, so only their effects tell them apart.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract

import kotlinx.coroutines.flow.FlowCollector

internal class ConfigViewModelGetProfileClosure1x2(
    private val viewModel: ConfigViewModel,
    private val fromAppLaunch: Boolean
) : FlowCollector<Resource<ProfileDto>> {
    override suspend fun emit(value: Resource<ProfileDto>) {
        when (value) {
            is Resource.Loading -> {
                viewModel.setState(ConfigContract.ProfileState.Loading)
            }
            is Resource.Success -> {
                // This is set on every non-loading outcome, so the flag records that a request
                // finished, not that it succeeded.
                viewModel.isCurrentProfileSetAtLeastOnce = true
                viewModel.setEffect(ProfileSuccessEffect(resource = value))
                viewModel.setState(
                    ConfigContract.ProfileState.Success(
                        value.data, fromAppLaunch
                    )
                )
            }
            is Resource.Error -> {
                viewModel.isCurrentProfileSetAtLeastOnce = true
                viewModel.setEffect(ProfileErrorEffect(resource = value))
                viewModel.setState(ConfigContract.ProfileState.Idle)
            }
            is Resource.Empty -> {
                viewModel.isCurrentProfileSetAtLeastOnce = true
                viewModel.setEffect(ProfileEmptyEffect)
                viewModel.setState(ConfigContract.ProfileState.Idle)
            }
        }
    }
}
