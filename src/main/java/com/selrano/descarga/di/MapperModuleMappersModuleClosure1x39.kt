/*
 * Koin definition function supplying a Mapper from VideoEntity to VideoDto, the type that
 * episodesIdsBySeriesIdResponseMapper outputs.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x39 :
    (Scope, ParametersHolder) -> Mapper<VideoEntity, VideoDto> {
    /**
     * Returns episodesIdsBySeriesIdMapper as typed here and ignores both arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<VideoEntity, VideoDto> = episodesIdsBySeriesIdMapper
}
