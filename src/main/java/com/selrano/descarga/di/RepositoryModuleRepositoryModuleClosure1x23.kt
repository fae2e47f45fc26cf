/*
 * Koin factory that builds this use case. Both constructor arguments are resolved from the scope
 * by their inferred types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.BrazeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x23 : Function2<Scope, ParametersHolder, BrazeUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): BrazeUseCase {
        return BrazeUseCase(scope.get(), scope.get())
    }
}
