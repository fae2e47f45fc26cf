/*
 * Turns a profile Resource.Success into a GetProfileSuccess effect holding its data, with null as
 * the first argument. Any other kind of resource makes the cast fail.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract

internal class ProfileSuccessEffect(
    private val resource: Resource<ProfileDto>
) : () -> ConfigContract.Effect {
    override fun invoke(): ConfigContract.Effect =
        ConfigContract.Effect.GetProfileSuccess(null, (resource as Resource.Success).data)
}
