/*
 * Fetches one video as a flow of Resource<VideoDto>. buildRequest forwards the Params fields to
 * VideosRepository.getVideoById, and a null Params yields getDefaultParamError instead of a
 * repository call.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetVideoByIdUseCase(
    private val repository: VideosRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetVideoByIdUseCase.Params, VideoDto>(
    dispatcher
) {
    /**
     * paginated is a mutable, nullable flag that defaults to false. Its value, null included, is
     * handed to the repository unchanged.
     */
    data class Params(
        val id: String,
        val shouldFetch: Boolean,
        val trackingSectionInput: TrackingSectionInput,
        val after: String? = null,
        var paginated: Boolean? = false
    )

    override fun buildRequest(params: Params?): Flow<Resource<VideoDto>> {
        /**
         * The safe call with the elvis operator picks the error flow only when params itself is
         * null.
         */
        return params?.let {
            repository.getVideoById(
                it.id,
                it.shouldFetch,
                it.trackingSectionInput,
                it.paginated
            )
        } ?: getDefaultParamError()
    }
}
