/*
 * Koin factory that builds the search use case. Both constructor arguments are resolved from the
 * scope by their inferred types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.SearchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x18 : Function2<Scope, ParametersHolder, SearchUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = SearchUseCase(
        scope.get(),
        scope.get()
    )
}
