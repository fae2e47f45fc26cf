/*
 * Builds the database-backed local video data source for Koin from seven named definitions. Five
 * are repositories, for videos, seasons, continue-watching, similar videos and extra videos, and
 * two are mappers.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.VideoLocalDataSource
import com.selrano.descarga.data.local.datasources.VideoDatabaseDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideVideoRepositoryClosure2 : (Scope, ParametersHolder) -> VideoLocalDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoLocalDataSource {
        // Every argument here is looked up by qualifier, so same-typed definitions are told apart
        // only by name. A missing name makes resolution fail.
        return VideoDatabaseDataSource(
            scope.get(qualifier = named("VideoDatabaseRepository")),
            scope.get(qualifier = named("SeasonDatabaseRepository")),
            scope.get(qualifier = named("ContinueWatchingDatabaseRepository")),
            scope.get(qualifier = named("SimilarVideoRepository")),
            scope.get(qualifier = named("VideoDatabaseMapper")),
            scope.get(qualifier = named("SeasonDatabaseMapper")),
            scope.get(qualifier = named("ExtraVideosRepository"))
        )
    }
}
