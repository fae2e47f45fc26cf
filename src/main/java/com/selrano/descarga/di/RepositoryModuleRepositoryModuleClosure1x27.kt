/*
 * Supplies Koin with a GetEpisodesIdsBySeriesIsUseCase built on the scope's VideosRepository and
 * CoroutineDispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.GetEpisodesIdsBySeriesIsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x27 : Function2<Scope, ParametersHolder, GetEpisodesIdsBySeriesIsUseCase> {
    /**
     * Both lookups run on every invoke, and a missing definition for either type makes the lookup
     * throw rather than return null.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetEpisodesIdsBySeriesIsUseCase(
        scope.get<VideosRepository>(),
        scope.get<CoroutineDispatcher>()
    )
}
