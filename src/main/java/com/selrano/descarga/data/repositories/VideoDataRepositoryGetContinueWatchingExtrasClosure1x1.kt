/*
 * Maps each incoming list of video entities to video dtos in input order and emits the result as
 * one list, with no sorting or carousel metadata, unlike the main continue-watching collector.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import kotlinx.coroutines.flow.FlowCollector

internal class VideoDataRepositoryGetContinueWatchingExtrasClosure1x1 internal constructor(
    private val flowCollector: FlowCollector<List<VideoDto>>,
    private val repository: VideoDataRepository
) : FlowCollector<List<VideoEntity>> {

    override suspend fun emit(value: List<VideoEntity>) {
        // Stored ids carry a "cw_" prefix
        val continueWatchingEps =
            value.asSequence().map {
                it.copy(
                    id = it.id?.replaceFirst("cw_", "")
                )
            }.map { repository.videoMapper.map(it) }
                .toList()
        flowCollector.emit(continueWatchingEps)
    }
}
