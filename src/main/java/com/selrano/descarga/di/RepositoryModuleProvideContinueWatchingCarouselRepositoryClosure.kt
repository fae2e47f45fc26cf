/*
 * Koin factory for GetContinueWatchingCarouselUseCase. It passes in the continue-watching
 * repository and a coroutine dispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ContinueWatchingRepository
import com.selrano.descarga.domain.usecases.GetContinueWatchingCarouselUseCase


import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure :
    Function2<Scope, ParametersHolder, GetContinueWatchingCarouselUseCase> {
    /**
     * Both dependencies are resolved by type alone and the parameters holder is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetContinueWatchingCarouselUseCase =
        GetContinueWatchingCarouselUseCase(
            scope.get<ContinueWatchingRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
