/*
 * Provides a Mapper from SearchVideosQuery.Data to SearchDto in the form Koin uses for definition
 * lambdas.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.SearchVideosQuery
import com.selrano.descarga.domain.dtos.search.SearchDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x4 :
    (Scope, ParametersHolder) -> Mapper<SearchVideosQuery.Data, SearchDto> {
    /**
     * Ignores the scope and parameters and returns searchDataMapper, declared in this package.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<SearchVideosQuery.Data, SearchDto> = searchDataMapper
}
