/*
 * Supplies Koin with the continue-watching remote data source, built from a GraphQL client and
 * three qualifier-named mappers taken from the resolving scope; Closure7 requests this same
 * interface type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ContinueWatchingRemoteDataSource
import com.selrano.descarga.data.remote.datasources.ContinueWatchingApiDataSource
import com.selrano.descarga.data.remote.services.GraphQLClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure6 :
    (Scope, ParametersHolder) -> ContinueWatchingRemoteDataSource {
    /**
     * Each named lookup infers its type from the constructor parameter at that position, so
     * reordering the arguments changes which mapper definition is resolved.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContinueWatchingRemoteDataSource =
        ContinueWatchingApiDataSource(
            scope.get<GraphQLClient>(),
            scope.get(named("ContinueWatchingDataMapper")),
            scope.get(named("ProfileCurrentEpisodeBySeriesIdResponseMapper")),
            scope.get(named("ProfileMediaStatusByIdResponseMapper"))
        )
}
