/*
 * Koin factory that builds LoadMoreContinueWatchingCarouselUseCase from the continue-watching
 * repository and a coroutine dispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ContinueWatchingRepository
import com.selrano.descarga.domain.usecases.LoadMoreContinueWatchingCarouselUseCase


import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure5 :
    Function2<Scope, ParametersHolder, LoadMoreContinueWatchingCarouselUseCase> {
    /**
     * It has the same two unqualified lookups as the other continue-watching factories, and the
     * parameters holder is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LoadMoreContinueWatchingCarouselUseCase =
        LoadMoreContinueWatchingCarouselUseCase(
            scope.get<ContinueWatchingRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
