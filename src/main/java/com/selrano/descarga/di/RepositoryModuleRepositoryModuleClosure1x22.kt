/*
 * Koin factory that builds the tools use case. Both constructor arguments are resolved from the
 * scope by their inferred types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.ToolsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x22 : Function2<Scope, ParametersHolder, ToolsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ToolsUseCase {
        return ToolsUseCase(scope.get(), scope.get())
    }
}
