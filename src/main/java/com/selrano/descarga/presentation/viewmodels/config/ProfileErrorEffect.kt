/*
 * Turns a profile Resource.Error into a GetProfileError effect carrying its exception message,
 * which may be null. The resource must be an Error or the cast fails.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract

internal class ProfileErrorEffect(
    private val resource: Resource<ProfileDto>
) : () -> ConfigContract.Effect {
    override fun invoke(): ConfigContract.Effect =
        ConfigContract.Effect.GetProfileError((resource as Resource.Error).exception.message)
}
