/*
 * Converts each nullable season entity into a DTO with the repository's season mapper before
 * handing it to the wrapped collector.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.domain.dtos.series.SeasonDto

import kotlinx.coroutines.flow.FlowCollector

class SeasonTryLoadMapCollector(
    private val collector: FlowCollector<SeasonDto?>,
    private val repository: VideoDataRepository
) : FlowCollector<SeasonEntity?> {
    /**
     * A null entity is forwarded as null without calling the mapper.
     */
    override suspend fun emit(value: SeasonEntity?) =
        collector.emit(value?.let { repository.seasonMapper.map(value) })
}
