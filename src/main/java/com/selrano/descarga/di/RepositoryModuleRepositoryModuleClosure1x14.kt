/*
 * Koin factory that builds the active hero page use case. Both constructor arguments are resolved
 * from the scope by their inferred types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.ActiveHeroPageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x14 : Function2<Scope, ParametersHolder, ActiveHeroPageUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ActiveHeroPageUseCase(
        scope.get(),
        scope.get()
    )
}
