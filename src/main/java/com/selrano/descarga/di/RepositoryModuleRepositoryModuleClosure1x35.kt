/*
 * Creates an UpdateSeriesUseCase by resolving the VideosRepository from the given Koin scope, with
 * no dispatcher injected.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.UpdateSeriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x35 : Function2<Scope, ParametersHolder, UpdateSeriesUseCase> {
    /**
     * Parameters passed at injection time are not used, so only the scope lookup decides what the
     * use case receives.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateSeriesUseCase =
        UpdateSeriesUseCase(
            scope.get<VideosRepository>()
        )
}
