/*
 * Emits the current profile as a Resource flow taken straight from the profile repository, with
 * the dispatcher forwarded to the FlowUseCase base.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetCurrentProfileUseCase(
    private val profileRepository: ProfileRepository,
    dispatcher: CoroutineDispatcher
): FlowUseCase<Any, ProfileDto>(dispatcher) {
    /**
     * params is ignored, so any value, null included, leads to the same repository call, and this
     * use case has no default-param error path.
     */
    override fun buildRequest(params: Any?): Flow<Resource<ProfileDto>> =
        profileRepository.getCurrentProfile()
}
