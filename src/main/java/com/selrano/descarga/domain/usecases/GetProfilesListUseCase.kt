/*
 * Loads the profile list by handing the whole Params object, not just its width, to
 * ProfileRepository and returning its Resource flow; null params go to getDefaultParamError().
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetProfilesListUseCase constructor(private val profileRepository: ProfileRepository, dispatcher: CoroutineDispatcher) :
    FlowUseCase<GetProfilesListUseCase.Params, List<ProfileDto>>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<List<ProfileDto>>> {
        return params?.run {
            return profileRepository.getProfilesList(this)
        } ?: getDefaultParamError()
    }

    /**
     * width has no default, so every caller must supply it.
     */
    data class Params(val width: Int)
}
