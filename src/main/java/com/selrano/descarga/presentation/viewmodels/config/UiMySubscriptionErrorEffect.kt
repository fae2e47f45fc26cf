/*
 * Wraps a failed UI pages Resource into a GetUiMySubscriptionError effect with the exception's
 * message, which may be null. It must receive a Resource.Error, since the cast throws otherwise.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.uipage.UiProfileDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract

internal class UiMySubscriptionErrorEffect(
    private val resource: Resource<List<UiProfileDto>>
) : () -> ConfigContract.Effect {
    override fun invoke(): ConfigContract.Effect =
        ConfigContract.Effect.GetUiMySubscriptionError((resource as Resource.Error).exception.message)
}
