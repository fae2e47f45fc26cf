/*
 * Runs as the suspending body of a producer: it collects the local lookup for one video id and
 * passes each emitted entity to the continue-watching collector. The collector sends its results
 * into the shared producer channel.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.domain.dtos.uipage.VideoDto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal class VideoDataRepositorySaveToContinueWatchingClosure1x1(
    private val repository: VideoDataRepository,
    private val videoId: String,
    private val newPosition: Int,
    private val completed: Boolean?,
    private val producerScope: ProducerScope<VideoDto>
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // collect suspends until the local flow completes. Each emission is handled in turn with
        // the same position, flag and scopes.
        repository.videoLocalDataSource.getVideoById(videoId).collect(
            collector = VideoDataRepositorySaveToContinueWatchingCollector(
                newPosition = newPosition,
                completed = completed,
                repository = repository,
                coroutineScope = coroutineScope,
                producerScope = producerScope
            )
        )
    }
}
