/*
 * Requests episode data for one series from the videos repository, emitting VideoDto results
 * through the FlowUseCase base with tracking section data passed along.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetEpisodesIdsBySeriesIsUseCase(
    private val repository: VideosRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetEpisodesIdsBySeriesIsUseCase.Params, VideoDto>(dispatcher) {

    /**
     * id is sent to the repository as seriesId, and trackingSectionInput is forwarded unchanged.
     */
    data class Params constructor(
        val id: String,
        val trackingSectionInput: TrackingSectionInput
    )

    /**
     * A null params skips the repository and returns getDefaultParamError() instead.
     */
    override fun buildRequest(params: Params?) = params?.run {
            repository.getEpisodesIdBySeriesId(
                seriesId = id,
                trackingSectionInput = trackingSectionInput
            )
    } ?: getDefaultParamError()
}
