/*
 * Lets a request for SearchRemoteDataSource yield a SearchApiDataSource, whose first argument Koin
 * resolves by type and whose four mapper arguments it resolves by named qualifier.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.SearchRemoteDataSource
import com.selrano.descarga.data.remote.datasources.SearchApiDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x6 : Function2<Scope, ParametersHolder, SearchRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchRemoteDataSource {
        return SearchApiDataSource(
            scope.get(),
            scope.get(named("SearchDataMapper")),
            scope.get(named("SearchVideosDataMapper")),
            scope.get(named("RecommendedVideoMapper")),
            scope.get(named("SuggestedVideoMapper"))
        )
    }
}
