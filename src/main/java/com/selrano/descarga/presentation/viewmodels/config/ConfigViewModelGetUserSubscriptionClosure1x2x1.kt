/*
 * Builds the subscription error effect from the message of a Resource.Error's exception, which may
 * be null. It must only be invoked with an Error, since the cast fails for any other kind.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.subscription.UserSubscriptionDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract

internal class ConfigViewModelGetUserSubscriptionClosure1x2x1(
    private val resource: Resource<UserSubscriptionDto?>
) : () -> ConfigContract.Effect {
    override fun invoke(): ConfigContract.Effect =
        ConfigContract.Effect.GetUserSubscriptionError((resource as Resource.Error).exception.message)
}
