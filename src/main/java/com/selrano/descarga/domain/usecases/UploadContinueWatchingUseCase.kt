/*
 * Uploads a list of play sessions through the authentication repository and reports the outcome as
 * a Boolean resource flow.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.continue_watching.VideoPlaySessionDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class UploadContinueWatchingUseCase(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<UploadContinueWatchingUseCase.Params, Boolean>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<Boolean>> {
        // Only null params reach the elvis branch, because let returns from the function whenever
        // a list is present. An empty list is still uploaded.
        params?.list?.let {
            return repository.uploadContinueWatching(it)
        } ?: return getDefaultParamError()
    }

    data class Params(
        val list: List<VideoPlaySessionDto>
    )

}
