/*
 * Koin factory that builds the recommended videos use case. Both constructor arguments are
 * resolved from the scope by their inferred types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.RecommendedVideosUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x20 : Function2<Scope, ParametersHolder, RecommendedVideosUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = RecommendedVideosUseCase(
        scope.get(),
        scope.get()
    )
}
