/*
 * Creates a profile by passing name, icon type, kid flag and optional kid category to
 * ProfileRepository.createProfile. It returns that call's Boolean result flow, or
 * getDefaultParamError() when params is null.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class CreateProfileUseCase (
    private val profileRepository: ProfileRepository,
    dispatcher: CoroutineDispatcher
): FlowUseCase<CreateProfileUseCase.Params, Boolean>(dispatcher) {

    data class Params(
        val name: String,
        val color: ProfileIconType,
        val isKidProfile: Boolean,
        val kidCategory: String?
    )

    override fun buildRequest(params: Params?): Flow<Resource<Boolean>> {
        return params?.let {
            // Arguments are positional, and color comes before name, unlike the order in Params.
            // They must match createProfile's parameter order; a String name and a String?
            // kidCategory could be swapped without a compile error.
            profileRepository.createProfile(
                it.color,
                it.name,
                it.isKidProfile,
                it.kidCategory
            )
        } ?: getDefaultParamError()

    }

}
