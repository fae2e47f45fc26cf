/*
 * Koin definition constructing a GetSimilarVideosUseCase from the VideosRepository and
 * CoroutineDispatcher resolved in the scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.GetSimilarVideosUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x46 : (Scope, ParametersHolder) -> GetSimilarVideosUseCase {
    /**
     * Resolution happens each time this lambda runs, so both dependencies must be registered by
     * the time the use case is first requested.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetSimilarVideosUseCase =
        GetSimilarVideosUseCase(
            scope.get<VideosRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
