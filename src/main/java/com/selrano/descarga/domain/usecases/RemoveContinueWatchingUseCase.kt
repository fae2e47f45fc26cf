/*
 * Removes a video from continue watching without the FlowUseCase base, so no dispatcher, null
 * check or Resource wrapping applies.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.VideosRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RemoveContinueWatchingUseCase(
    private val videosRepository: VideosRepository
) {
    suspend fun buildRequest(params: Params): Flow<String> = flow {
        // Runs only when the flow is collected; the id is emitted after the removal call returns.
        videosRepository.removeFromContinueWatching(params.videoId)
        emit(params.videoId)
    }

    data class Params(val videoId: String)
}
