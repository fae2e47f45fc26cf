/*
 * Koin definition that creates a GetContinueWatchingExtrasUseCase from the scope's
 * VideosRepository and CoroutineDispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.GetContinueWatchingExtrasUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As an object, one shared instance serves as the factory lambda and holds no state, so repeated
 * invocations differ only in what the scope returns.
 */
internal object RepositoryModuleRepositoryModuleClosure1x38 : (Scope, ParametersHolder) -> GetContinueWatchingExtrasUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetContinueWatchingExtrasUseCase =
        GetContinueWatchingExtrasUseCase(
            scope.get<VideosRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
