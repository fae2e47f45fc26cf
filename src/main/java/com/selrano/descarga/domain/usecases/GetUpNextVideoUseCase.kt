/*
 * Retrieves the up-next video list for a piece of content from the videos repository, wrapped as a
 * flow use case with the content id and tracking section in Params.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetUpNextVideoUseCase(
    private val repository: VideosRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetUpNextVideoUseCase.Params, List<VideoDto>>(dispatcher) {

    /**
     * Missing Params yields getDefaultParamError instead of a repository call; otherwise both
     * fields pass through unchanged.
     */
    override fun buildRequest(params: Params?) = params?.let {
        repository.getUpNextVideo(it.contentId, it.trackingSectionInput)
    } ?: getDefaultParamError()

    data class Params(
        val contentId: String,
        val trackingSectionInput: TrackingSectionInput
    )
}
