/*
 * Creates the remote video data source for Koin. It passes one dependency resolved by type, then
 * seven mapper definitions picked by qualifier name, then a final dependency resolved by type. The
 * call-time parameters are not used.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.VideoRemoteDataSource
import com.selrano.descarga.data.remote.datasources.VideoApiDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideVideoRepositoryClosure : (Scope, ParametersHolder) -> VideoRemoteDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoRemoteDataSource {
        // Argument order must follow the constructor. Each named lookup throws if no definition
        // with that qualifier is registered.
        return VideoApiDataSource(
            scope.get(),
            scope.get(qualifier = named("VideoResponseMapper")),
            scope.get(qualifier = named("VideoStreamResponseMapper")),
            scope.get(qualifier = named("SeasonResponseMapper")),
            scope.get(qualifier = named("EpisodesIdsBySeriesIdResponseMapper")),
            scope.get(qualifier = named("SimilarVideoDatabaseMapper")),
            scope.get(qualifier = named("ExtraVideosResponseMapper")),
            scope.get(qualifier = named("UpNextVideoResponseMapper")),
            scope.get()
        )
    }
}
