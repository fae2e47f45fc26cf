/*
 * Assembles the video repository used by the domain layer. It mixes six dependencies resolved by
 * type with five mappers chosen by name, and Koin parameters are ignored.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.repositories.VideoDataRepository
import com.selrano.descarga.domain.repositories.VideosRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideVideoRepositoryClosure3 : (Scope, ParametersHolder) -> VideosRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideosRepository {
        // Each unqualified lookup needs an unnamed definition of its type. Positional order has to
        // track the constructor's parameters.
        return VideoDataRepository(
            scope.get(),
            scope.get(),
            scope.get(qualifier = named("VideoEntityMapper")),
            scope.get(qualifier = named("SeasonEntityMapper")),
            scope.get(qualifier = named("EpisodesIdsBySeriesIdMapper")),
            scope.get(qualifier = named("BidLinkRequestMapper")),
            scope.get(qualifier = named("BidLinkResponseMapper")),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
