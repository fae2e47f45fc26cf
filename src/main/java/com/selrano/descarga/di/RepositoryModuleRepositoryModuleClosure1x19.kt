/*
 * Koin factory that builds the video search use case. Both constructor arguments are resolved from
 * the scope by their inferred types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.SearchVideosUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x19 : Function2<Scope, ParametersHolder, SearchVideosUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = SearchVideosUseCase(
        scope.get(),
        scope.get()
    )
}
