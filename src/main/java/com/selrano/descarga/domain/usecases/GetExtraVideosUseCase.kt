/*
 * Fetches a list of extra VideoDto items from VideosRepository as a FlowUseCase, passing id, count
 * and tracking input straight through.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetExtraVideosUseCase(
    private val repository: VideosRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetExtraVideosUseCase.Params, List<VideoDto>>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<List<VideoDto>>> {
        // Params are required, and null yields getDefaultParamError() with no repository call;
        // count gets no range check here, so zero or negative values reach the repository as
        // given.
        return params?.let {
            repository.getExtraVideos(it.id, it.count, it.trackingSectionInput)
        } ?: getDefaultParamError()
    }

    /**
     * trackingSectionInput travels with the request as the repository's third argument.
     */
    data class Params(
        val id: String,
        val count: Int,
        val trackingSectionInput: TrackingSectionInput
    )
}
