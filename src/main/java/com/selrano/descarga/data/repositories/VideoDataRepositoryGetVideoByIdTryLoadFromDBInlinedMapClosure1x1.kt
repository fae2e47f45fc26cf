/*
 * Exposes a nullable video-entity flow as a nullable video-DTO flow, and collects the source again
 * through a mapping collector on each collection.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.VideoDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoDataRepositoryGetVideoByIdTryLoadFromDBInlinedMapClosure1x1(
    private val flow: Flow<VideoEntity?>,
    private val repository: VideoDataRepository
) : Flow<VideoDto?> {
    override suspend fun collect(collector: FlowCollector<VideoDto?>) {
        // A missing video reaches the collector as null, not as a default DTO.
        flow.collect(VideoTryLoadMapCollector(collector, repository))
    }
}
