/*
 * Koin factory that builds GetCurrentEpisodeBySeriesIdUseCase on top of the shared
 * continue-watching repository.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ContinueWatchingRepository
import com.selrano.descarga.domain.usecases.GetCurrentEpisodeBySeriesIdUseCase


import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure2 :
    Function2<Scope, ParametersHolder, GetCurrentEpisodeBySeriesIdUseCase> {
    /**
     * Each call resolves an unqualified ContinueWatchingRepository and CoroutineDispatcher and
     * ignores any passed parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetCurrentEpisodeBySeriesIdUseCase =
        GetCurrentEpisodeBySeriesIdUseCase(
            scope.get<ContinueWatchingRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
