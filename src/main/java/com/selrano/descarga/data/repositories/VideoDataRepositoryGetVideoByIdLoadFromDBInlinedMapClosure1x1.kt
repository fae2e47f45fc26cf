/*
 * Exposes a nullable video-entity flow as a non-null video-DTO flow, and collects the source only
 * when this flow is collected.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.VideoDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoDataRepositoryGetVideoByIdLoadFromDBInlinedMapClosure1x1(
    private val flow: Flow<VideoEntity?>,
    private val repository: VideoDataRepository
) : Flow<VideoDto> {
    override suspend fun collect(collector: FlowCollector<VideoDto>) {
        // Through this collector, a null entity reaches downstream as a default-constructed
        // VideoDto.
        flow.collect(VideoLoadMapCollector(collector, repository))
    }
}
