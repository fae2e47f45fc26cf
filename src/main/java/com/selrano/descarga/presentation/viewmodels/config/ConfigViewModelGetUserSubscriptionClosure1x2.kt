/*
 * Turns each subscription result a flow emits into the config screen's subscription state on the
 * given view model, so that state follows the latest emission. Loading, empty and successful
 * results replace the state. An error leaves the state as it was and is passed on as an effect
 * built from that error.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.subscription.UserSubscriptionDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract

import kotlinx.coroutines.flow.FlowCollector

internal class ConfigViewModelGetUserSubscriptionClosure1x2(
    private val viewModel: ConfigViewModel,
) : FlowCollector<Resource<UserSubscriptionDto?>> {

    override suspend fun emit(value: Resource<UserSubscriptionDto?>) {
        // Any other kind of result falls to the else branch and changes nothing.
        when (value) {
            is Resource.Loading -> viewModel.setState(
                newState = ConfigContract.UserSubscriptionState.Loading,
            )

            is Resource.Empty -> viewModel.setState(
                newState = ConfigContract.UserSubscriptionState.Idle,
            )

            // A success without a subscription is taken as empty
            is Resource.Success -> viewModel.setState(
                newState = value.data?.let { ConfigContract.UserSubscriptionState.Success(it) }
                    ?: ConfigContract.UserSubscriptionState.Idle,
            )

            is Resource.Error -> viewModel.setEffect(
                builder = ConfigViewModelGetUserSubscriptionClosure1x2x1(value),
            )

            else -> Unit
        }
    }
}
