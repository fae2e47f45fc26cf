/*
 * Gives Koin a definition body that yields the mapper from RecommendedVideosQuery.Data to
 * RecommendedVideosDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.RecommendedVideosQuery
import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The function type matches the receiver-plus-parameters shape of a Koin definition, so this
 * object can be passed directly.
 */
internal object MapperModuleMappersModuleClosure1x6 : (Scope, ParametersHolder) -> Mapper<RecommendedVideosQuery.Data, RecommendedVideosDto> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<RecommendedVideosQuery.Data, RecommendedVideosDto> {
        // Neither scope nor parameters is read, so nothing resolved from the container changes
        // what comes back.
        return recommendedVideoMapper
    }
}
