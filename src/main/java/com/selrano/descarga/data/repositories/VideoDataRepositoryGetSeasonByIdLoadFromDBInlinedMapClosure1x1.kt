/*
 * Presents an upstream stream of nullable season entities as a stream of season dtos: each collect
 * call collects the upstream once through a new SeasonDtoCollector, which maps every value, null
 * included, and forwards it.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.domain.dtos.series.SeasonDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class VideoDataRepositoryGetSeasonByIdLoadFromDBInlinedMapClosure1x1(
    private val upstream: Flow<SeasonEntity?>,
    private val repository: VideoDataRepository
) : Flow<SeasonDto> {

    override suspend fun collect(collector: FlowCollector<SeasonDto>) {
        upstream.collect(
            SeasonDtoCollector(
                collector,
                repository
            )
        )
    }
}
