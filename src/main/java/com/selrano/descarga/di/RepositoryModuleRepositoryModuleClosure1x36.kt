/*
 * Builds a GetContinueWatchingUseCase for the Koin container from a VideosRepository and a
 * CoroutineDispatcher that the same scope resolves.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.GetContinueWatchingUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x36 : (Scope, ParametersHolder) -> GetContinueWatchingUseCase {
    /**
     * Each call resolves both dependencies through scope.get, which throws if either type has no
     * definition in the container.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetContinueWatchingUseCase =
        GetContinueWatchingUseCase(
            scope.get<VideosRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
