/*
 * Wraps the videos repository's similar-videos query as a flow use case. The dispatcher goes
 * straight to FlowUseCase, and Params carries the video id and tracking section that are forwarded
 * unchanged.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetSimilarVideosUseCase(
    private val repository: VideosRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetSimilarVideosUseCase.Params, List<VideoDto>>(dispatcher) {

    /**
     * A null params falls through the elvis to getDefaultParamError, so callers must supply Params
     * to reach the repository.
     */
    override fun buildRequest(params: Params?) = params?.let {
        repository.getSimilarVideos(it.id, it.trackingSectionInput)
    } ?: getDefaultParamError()

    data class Params(val id: String, val trackingSectionInput: TrackingSectionInput)
}
