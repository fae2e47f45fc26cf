/*
 * Suspending block that reads the anonymous-user preference once, saves the series locally when
 * that preference and the feature flag allow it, then sends the series to the producer channel.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.domain.dtos.uipage.VideoDto

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.firstOrNull

internal class VideoDataRepositorySaveSeriesClosure1x1(private val repository: VideoDataRepository, private val producerScope: ProducerScope<VideoDto>, private val series: VideoDto) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first preference value is read; the result is null if the flow is empty or
        // emits null.
        val isUserAnonymous = repository.preferences.isUserAnonymous.firstOrNull()
        if (isUserAnonymous != null) {
            // Stored locally only for anonymous users or when continue watching is off
            if (isUserAnonymous ||
                !repository.featureHelperDelegate.isContinueWatchingEnabled
            ) {
                repository.videoLocalDataSource.saveSeries(
                    repository.videoMapper.reverseMap(
                        series
                    )
                )
            }
        }
        // The series is sent even when nothing was saved, including when the preference was null.
        producerScope.send(series)
    }
}
