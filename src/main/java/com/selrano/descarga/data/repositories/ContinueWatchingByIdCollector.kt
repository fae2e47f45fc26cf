/*
 * Bridges a stream of nullable video entities to a downstream collector of video dtos, converting
 * each entity with the repository's video mapper.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingByIdCollector internal constructor(
    private val flowCollector: FlowCollector<VideoDto>,
    private val repository: VideoDataRepository
) : FlowCollector<VideoEntity?> {

    override suspend fun emit(value: VideoEntity?) {
        // A null entity emits nothing downstream.
        if (value != null) {
            flowCollector.emit(repository.videoMapper.map(value))
        }
    }
}
