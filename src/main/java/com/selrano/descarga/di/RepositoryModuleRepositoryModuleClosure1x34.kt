/*
 * Constructs a GetSeriesUseCase for Koin using only the VideosRepository taken from the invoking
 * scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.GetSeriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x34: Function2<Scope, ParametersHolder, GetSeriesUseCase> {
    /**
     * The supplied parameters are ignored, so every call builds the use case from the same lookup.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSeriesUseCase =
        GetSeriesUseCase(
            scope.get<VideosRepository>()
        )
}
