/*
 * Forwards each non-null video entity from an upstream stream to a downstream dto collector,
 * mapped through the repository's video mapper.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingSeriesByIdCollector internal constructor(
    private val flowCollector: FlowCollector<VideoDto>,
    private val repository: VideoDataRepository
) : FlowCollector<VideoEntity?> {

    override suspend fun emit(value: VideoEntity?) {
        // Nulls are skipped rather than replaced, unlike SeasonDtoCollector, which substitutes an
        // empty dto.
        if (value != null) {
            flowCollector.emit(repository.videoMapper.map(value))
        }
    }
}
