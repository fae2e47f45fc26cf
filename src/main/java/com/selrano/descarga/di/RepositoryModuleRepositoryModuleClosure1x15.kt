/*
 * Koin factory that builds the page-loading use case. Both constructor arguments are resolved from
 * the scope by their inferred types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.LoadPageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x15 : Function2<Scope, ParametersHolder, LoadPageUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = LoadPageUseCase(
        scope.get(),
        scope.get()
    )
}
