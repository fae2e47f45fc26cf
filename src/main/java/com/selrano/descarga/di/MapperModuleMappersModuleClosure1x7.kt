/*
 * Supplies Koin with the mapper from SuggestedSearchQuery.Data to RecommendedVideosDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.SuggestedSearchQuery
import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It shares its output type with the recommended-videos mapper but reads a different query's data.
 */
internal object MapperModuleMappersModuleClosure1x7 : (Scope, ParametersHolder) -> Mapper<SuggestedSearchQuery.Data, RecommendedVideosDto> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<SuggestedSearchQuery.Data, RecommendedVideosDto> {
        // Ignores scope and parameters and returns suggestedVideoMapper.
        return suggestedVideoMapper
    }
}
