/*
 * Produces the opening value of the profile flow: invoking it with a collector emits one
 * Resource.Loading before any result arrives.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class ConfigViewModelGetProfileClosure1x1 : suspend (FlowCollector<Resource<ProfileDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<ProfileDto>>) {
        collector.emit(Resource.Loading())
    }
}
