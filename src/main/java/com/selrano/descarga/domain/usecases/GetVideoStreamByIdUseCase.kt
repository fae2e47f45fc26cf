/*
 * Fetches the stream data for a single video as a flow of Resource<VideoStreamDto>, passing the id
 * and tracking section from Params straight to VideosRepository.getVideoStreamById.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.video.VideoStreamDto
import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetVideoStreamByIdUseCase(
    private val repository: VideosRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetVideoStreamByIdUseCase.Params, VideoStreamDto>(dispatcher) {

    data class Params(
        val id: String,
        val trackingSectionInput: TrackingSectionInput
    )

    /**
     * With null params the repository is never called, and the flow from getDefaultParamError is
     * returned instead.
     */
    override fun buildRequest(params: Params?): Flow<Resource<VideoStreamDto>> {
        return params?.let {
            repository.getVideoStreamById(it.id, it.trackingSectionInput)
        } ?: getDefaultParamError()
    }
}
