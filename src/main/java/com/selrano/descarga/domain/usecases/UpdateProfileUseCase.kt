/*
 * Updates a profile's icon color, name and kid settings through the repository. It exposes the
 * result as a Boolean resource flow and passes the dispatcher to the FlowUseCase base.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class UpdateProfileUseCase(
    private val profileRepository: ProfileRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<UpdateProfileUseCase.Params, Boolean>(dispatcher) {

    /**
     * kidCategory may be null and is forwarded unchanged. No check here ties it to isKidProfile.
     */
    data class Params(
        val profileId: String,
        val color: ProfileIconType,
        val name: String,
        val isKidProfile: Boolean,
        val kidCategory: String?
    )

    override fun buildRequest(params: Params?): Flow<Resource<Boolean>> {
        /**
         * Null params never reach the repository. They yield the base class's default parameter
         * error flow rather than throwing.
         */
        return params?.let {
            profileRepository.updateProfile(
                profileId = it.profileId,
                color = it.color,
                name = it.name,
                isKidProfile = it.isKidProfile,
                kidCategory = it.kidCategory
            )
        } ?: getDefaultParamError()
    }
}
