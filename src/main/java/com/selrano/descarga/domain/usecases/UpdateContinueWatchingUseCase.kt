/*
 * Saves a video's playback position and returns the repository's flow of the updated video. Unlike
 * the FlowUseCase classes, it takes no dispatcher and wraps no Resource.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.VideosRepository
import kotlinx.coroutines.flow.Flow

class UpdateContinueWatchingUseCase(
    private val videosRepository: VideosRepository
) {
    /**
     * completed defaults to false but may be passed as null, and it is forwarded as given.
     */
    data class Params(
        val videoId: String,
        val position: Int,
        val completed: Boolean? = false
    )

    fun buildRequest(params: Params): Flow<VideoDto> {
        return videosRepository.saveToContinueWatching(
            videoId = params.videoId,
            newPosition = params.position,
            completed = params.completed
        )
    }
}
