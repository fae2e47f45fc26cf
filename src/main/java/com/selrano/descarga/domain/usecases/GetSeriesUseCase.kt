/*
 * Streams a continue-watching series by id straight from VideosRepository, without FlowUseCase, a
 * dispatcher or Resource wrapping, so callers receive plain VideoDto values.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.VideosRepository
import kotlinx.coroutines.flow.Flow

class GetSeriesUseCase constructor(private val videosRepository: VideosRepository) {

    fun execute(params: Params): Flow<VideoDto> {
        return videosRepository.getContinueWatchingSeriesById(params.seriesId)
    }

    data class Params(val seriesId: String)
}
