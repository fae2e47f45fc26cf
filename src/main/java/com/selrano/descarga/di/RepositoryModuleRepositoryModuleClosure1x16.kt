/*
 * Koin factory that builds the video card page use case. Both constructor arguments are resolved
 * from the scope by their inferred types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.LoadVideoCardPageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x16 : Function2<Scope, ParametersHolder, LoadVideoCardPageUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = LoadVideoCardPageUseCase(
        scope.get(),
        scope.get()
    )
}
