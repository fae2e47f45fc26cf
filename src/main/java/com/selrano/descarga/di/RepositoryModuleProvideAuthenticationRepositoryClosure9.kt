/*
 * Koin factory for LoginUserUseCase: invoke resolves both constructor dependencies from the
 * supplied scope by their declared types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.LoginUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideAuthenticationRepositoryClosure9 : (Scope, ParametersHolder) -> LoginUserUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoginUserUseCase =
        LoginUserUseCase(
            scope.get(),
            scope.get()
        )
}
