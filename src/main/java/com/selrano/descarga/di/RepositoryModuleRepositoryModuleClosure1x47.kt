/*
 * Builds a GetExtraVideosUseCase for Koin from the VideosRepository and CoroutineDispatcher found
 * in the calling scope. They are passed in that constructor order.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.GetExtraVideosUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x47 : (Scope, ParametersHolder) -> GetExtraVideosUseCase {
    /**
     * Each call constructs a new use case, and Koin throws if either type has no definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetExtraVideosUseCase = GetExtraVideosUseCase(
        scope.get<VideosRepository>(),
        scope.get<CoroutineDispatcher>()
    )
}
