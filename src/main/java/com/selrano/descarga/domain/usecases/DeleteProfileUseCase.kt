/*
 * Deletes a profile by id. buildRequest passes profileId to ProfileRepository.deleteProfile and
 * returns its Boolean flow, or getDefaultParamError() when params is null.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class DeleteProfileUseCase(
    private val profileRepository: ProfileRepository,
    dispatcher: CoroutineDispatcher
): FlowUseCase<DeleteProfileUseCase.Params, Boolean>(dispatcher) {

    /**
     * Wraps the single id so the use case fits FlowUseCase's Params type parameter.
     */
    data class Params(
        val profileId: String
    )

    override fun buildRequest(params: Params?): Flow<Resource<Boolean>> {
        return params?.let {
            profileRepository.deleteProfile(it.profileId)
        } ?: getDefaultParamError()
    }
}
