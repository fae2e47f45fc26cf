/*
 * Koin definition that provides the mapper from SearchV2VideosQuery.Data to SearchVideosDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.SearchV2VideosQuery
import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x5 :
    Function2<Scope, ParametersHolder, Mapper<SearchV2VideosQuery.Data, SearchVideosDto>> {
    /**
     * The body reads searchVideosDataMapper and nothing else, so any parameters passed at
     * resolution are dropped.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<SearchV2VideosQuery.Data, SearchVideosDto> =
        searchVideosDataMapper
}
