/*
 * Koin factory producing a RegisterAnonymousUserUseCase whose two dependencies are looked up in
 * the calling scope and matched by constructor parameter type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.RegisterAnonymousUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideAuthenticationRepositoryClosure7 : (Scope, ParametersHolder) -> RegisterAnonymousUserUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): RegisterAnonymousUserUseCase =
        RegisterAnonymousUserUseCase(
            scope.get(),
            scope.get()
        )
}
