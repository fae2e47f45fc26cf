/*
 * Koin definition producing a RemoveContinueWatchingUseCase backed only by the scope's
 * VideosRepository.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.RemoveContinueWatchingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x39 : (Scope, ParametersHolder) -> RemoveContinueWatchingUseCase {
    /**
     * Unlike the neighbouring continue-watching definitions, no CoroutineDispatcher is resolved
     * here; the constructor call passes the repository alone.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RemoveContinueWatchingUseCase =
        RemoveContinueWatchingUseCase(
            scope.get<VideosRepository>()
        )
}
