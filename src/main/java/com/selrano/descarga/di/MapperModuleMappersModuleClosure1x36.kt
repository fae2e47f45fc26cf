/*
 * Provides a Mapper from EpisodeBySeriesIdQuery.Data to VideoEntity in Koin's definition shape
 * (Scope, ParametersHolder) -> T.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.EpisodeBySeriesIdQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x36 :
    (Scope, ParametersHolder) -> Mapper<EpisodeBySeriesIdQuery.Data, VideoEntity> {
    /**
     * Returns episodesIdsBySeriesIdResponseMapper, with the scope and parameters unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<EpisodeBySeriesIdQuery.Data, VideoEntity> =
        episodesIdsBySeriesIdResponseMapper
}
