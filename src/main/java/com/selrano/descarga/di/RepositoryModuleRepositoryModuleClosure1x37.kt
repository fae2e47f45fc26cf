/*
 * Supplies Koin with a GetContinueWatchingEpisodesUseCase, wired to the VideosRepository and
 * CoroutineDispatcher registered in the resolving scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.GetContinueWatchingEpisodesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x37 : (Scope, ParametersHolder) -> GetContinueWatchingEpisodesUseCase {
    /**
     * Arguments are passed by position, so their order must match the use case constructor:
     * repository first, then dispatcher. A missing definition makes scope.get throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetContinueWatchingEpisodesUseCase =
        GetContinueWatchingEpisodesUseCase(
            scope.get<VideosRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
