/*
 * Fetches profile media status for a list of ids by forwarding them to ContinueWatchingRepository
 * and returning its Resource flow unchanged; a null Params yields the base class's
 * getDefaultParamError() flow instead.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.continue_watching.ProfileMediaStatusByIdDto
import com.selrano.descarga.domain.repositories.ContinueWatchingRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetProfileMediaStatusByIdUseCase constructor(private val repository: ContinueWatchingRepository, dispatcher: CoroutineDispatcher) :
    FlowUseCase<GetProfileMediaStatusByIdUseCase.Params, ProfileMediaStatusByIdDto>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<ProfileMediaStatusByIdDto>> {
        // The return inside run exits buildRequest directly, so the elvis branch is reached only
        // when params is null.
        return params?.run {
            return repository.getProfileMediaStatusById(ids)
        } ?: getDefaultParamError()
    }

    /**
     * ids defaults to an empty list, which is forwarded as is.
     */
    data class Params(val ids:List<String> = listOf() )
}
