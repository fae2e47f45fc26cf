/*
 * Koin factory for UploadContinueWatchingUseCase. Unlike its sibling factories, it depends on
 * AuthenticationRepository rather than ContinueWatchingRepository.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.usecases.UploadContinueWatchingUseCase


import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure4 :
    Function2<Scope, ParametersHolder, UploadContinueWatchingUseCase> {
    /**
     * The repository and the dispatcher both come from unqualified lookups, and params is unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): UploadContinueWatchingUseCase =
        UploadContinueWatchingUseCase(
            scope.get<AuthenticationRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
