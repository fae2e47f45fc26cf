/*
 * Koin factory for RefreshTokenAnonymousUserUseCase; both get() calls take their target types from
 * the constructor's parameter types, so no explicit type arguments are needed.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.RefreshTokenAnonymousUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideAuthenticationRepositoryClosure5 : (Scope, ParametersHolder) -> RefreshTokenAnonymousUserUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): RefreshTokenAnonymousUserUseCase =
        RefreshTokenAnonymousUserUseCase(
            scope.get(),
            scope.get()
        )
}
