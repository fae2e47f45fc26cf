/*
 * Saves a series through the repository and returns its flow of the saved video. Params only wraps
 * that single VideoDto.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.VideosRepository
import kotlinx.coroutines.flow.Flow

class UpdateSeriesUseCase(
    private val videosRepository: VideosRepository
) {
    data class Params(
        val series: VideoDto
    )

    fun execute(params: Params): Flow<VideoDto> {
        return videosRepository.saveSeries(params.series)
    }
}
