/*
 * Provides the remote page data source for Koin. It combines one dependency resolved by type with
 * four named mappers for page, live carousel, video carousel and sports carousel responses.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.PageRemoteDataSource
import com.selrano.descarga.data.remote.datasources.PageApiDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x1 : (Scope, ParametersHolder) -> PageRemoteDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PageRemoteDataSource {
        // Each mapper is found only through its qualifier, so a missing or misspelled name stops
        // resolution with an error.
        return PageApiDataSource(
            scope.get(),
            scope.get(qualifier = named("UIPageResponseMapper")),
            scope.get(qualifier = named("UILiveCarouselResponseMapper")),
            scope.get(qualifier = named("VideoContentsCarouselMapper")),
            scope.get(qualifier = named("SportsContentsCarouselMapper"))
        )
    }
}
