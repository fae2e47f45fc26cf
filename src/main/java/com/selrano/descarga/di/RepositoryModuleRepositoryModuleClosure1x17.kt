/*
 * Koin factory that builds the live video carousel use case. Both constructor arguments are
 * resolved from the scope by their inferred types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x17 : Function2<Scope, ParametersHolder, LoadLiveVideoCarouselUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = LoadLiveVideoCarouselUseCase(
        scope.get(),
        scope.get()
    )
}
