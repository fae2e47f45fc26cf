/*
 * Builds an UpdateContinueWatchingUseCase from the VideosRepository alone, without resolving the
 * dispatcher the neighbouring use cases receive.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.UpdateContinueWatchingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x33 : Function2<Scope, ParametersHolder, UpdateContinueWatchingUseCase> {
    /**
     * Only one scope lookup runs, and it throws if no VideosRepository is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateContinueWatchingUseCase =
        UpdateContinueWatchingUseCase(
            scope.get<VideosRepository>()
        )
}
