/*
 * Builds a GetUpNextVideoUseCase for Koin from the VideosRepository and CoroutineDispatcher
 * resolved from the calling scope. They are passed in constructor order.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.GetUpNextVideoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x48 : (Scope, ParametersHolder) -> GetUpNextVideoUseCase {
    /**
     * Each call constructs a fresh instance, and Koin throws if either dependency is not defined.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetUpNextVideoUseCase = GetUpNextVideoUseCase(
        scope.get<VideosRepository>(),
        scope.get<CoroutineDispatcher>()
    )
}
