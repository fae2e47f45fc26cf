/*
 * Creates a RemoveContentFromContinueWatchingByIdUseCase by asking the scope for both constructor
 * dependencies by their inferred types; the parameters passed by the caller are ignored.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.RemoveContentFromContinueWatchingByIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x65 :
    Function2<Scope, ParametersHolder, RemoveContentFromContinueWatchingByIdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveContentFromContinueWatchingByIdUseCase {
        return RemoveContentFromContinueWatchingByIdUseCase(
            scope.get(),
            scope.get()
        )
    }
}
