/*
 * Maps each nullable video entity to a video DTO with the repository's video mapper, for a
 * downstream collector that never receives null.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.VideoDto

import kotlinx.coroutines.flow.FlowCollector

class VideoLoadMapCollector(
    private val collector: FlowCollector<VideoDto>,
    private val repository: VideoDataRepository
) : FlowCollector<VideoEntity?> {
    /**
     * A null entity emits a default-constructed VideoDto instead.
     */
    override suspend fun emit(value: VideoEntity?) =
        collector.emit(value?.let { repository.videoMapper.map(value) } ?: VideoDto())
}
