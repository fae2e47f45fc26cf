/*
 * Koin factory that builds the suggested search use case. Both constructor arguments are resolved
 * from the scope by their inferred types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.SuggestedSearchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x21 : Function2<Scope, ParametersHolder, SuggestedSearchUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = SuggestedSearchUseCase(
        scope.get(),
        scope.get()
    )
}
