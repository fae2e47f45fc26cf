/*
 * Maps each season entity from an upstream stream to a season dto through the repository's season
 * mapper and emits it, so every upstream value, null or not, yields exactly one downstream value.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.domain.dtos.series.SeasonDto
import kotlinx.coroutines.flow.FlowCollector

public class SeasonDtoCollector(
    private val flowCollector: FlowCollector<SeasonDto>,
    private val repository: VideoDataRepository
) : FlowCollector<SeasonEntity?> {

    override suspend fun emit(value: SeasonEntity?) {
        // A missing season becomes an empty dto
        val dto = if (value != null) {
            repository.seasonMapper.map(value)
        } else {
            SeasonDto()
        }
        flowCollector.emit(dto)
    }
}
