/*
 * Converts each list of continue-watching video entities into carousel-ready dtos and emits the
 * full list downstream in one call; an empty list emits an empty list.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import kotlinx.coroutines.flow.FlowCollector

internal class VideoDataRepositoryGetContinueWatchingClosure1x1 internal constructor(
    private val flowCollector: FlowCollector<List<VideoDto>>,
    private val repository: VideoDataRepository,
    private val carouselId: String,
    private val carouselTitle: String
) : FlowCollector<List<VideoEntity>> {

    override suspend fun emit(value: List<VideoEntity>) {
        // Stored ids carry a "cw_" prefix; newest entries come first
        val continueWatching =
            value.asSequence().map { it.copy(id = it.id?.replaceFirst("cw_", "")) }.map {
                repository.videoMapper.map(it)
            }.sortedByDescending {
                it.dateModified
            }.map {
                // Metadata is attached after sorting, so it has no effect on the order.
                repository.addCWCarouselMetadata(it, carouselId, carouselTitle)
            }.toList()

        flowCollector.emit(continueWatching)
    }
}
