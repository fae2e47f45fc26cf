/*
 * Creates a navigation use case that has no dependencies, so it neither touches the Koin scope nor
 * reads the parameters it receives.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.NavigationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x11 : (Scope, ParametersHolder) -> NavigationUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationUseCase {
        return NavigationUseCase()
    }
}
