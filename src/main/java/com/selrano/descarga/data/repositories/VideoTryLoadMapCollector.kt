/*
 * Maps each nullable video entity to a nullable video DTO with the repository's video mapper, and
 * forwards the result to the wrapped collector.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.VideoDto

import kotlinx.coroutines.flow.FlowCollector

class VideoTryLoadMapCollector(
    private val collector: FlowCollector<VideoDto?>,
    private val repository: VideoDataRepository
) : FlowCollector<VideoEntity?> {
    /**
     * A null entity is passed through as null without calling the mapper.
     */
    override suspend fun emit(value: VideoEntity?) =
        collector.emit(value?.let { repository.videoMapper.map(value) })
}
