/*
 * Koin factory creating GetProfileMediaStatusByIdUseCase from the continue-watching repository and
 * a dispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ContinueWatchingRepository
import com.selrano.descarga.domain.usecases.GetProfileMediaStatusByIdUseCase


import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure3 :
    Function2<Scope, ParametersHolder, GetProfileMediaStatusByIdUseCase> {
    /**
     * Resolution is by type only, so a missing definition for either type makes Koin throw here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetProfileMediaStatusByIdUseCase =
        GetProfileMediaStatusByIdUseCase(
            scope.get<ContinueWatchingRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
