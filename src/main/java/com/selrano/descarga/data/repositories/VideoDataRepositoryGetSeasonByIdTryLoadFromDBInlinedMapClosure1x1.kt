/*
 * Exposes a nullable season-entity flow as a nullable season-DTO flow, and collects the source
 * only when this flow is collected.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.domain.dtos.series.SeasonDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoDataRepositoryGetSeasonByIdTryLoadFromDBInlinedMapClosure1x1(
    private val flow: Flow<SeasonEntity?>,
    private val repository: VideoDataRepository
) : Flow<SeasonDto?> {
    override suspend fun collect(collector: FlowCollector<SeasonDto?>) {
        // Each collection wraps its downstream collector in a new mapping collector, so the source
        // is collected again every time.
        flow.collect(SeasonTryLoadMapCollector(collector, repository))
    }
}
