/*
 * Creates a LogoutUserUseCase for Koin, resolving its two constructor arguments from the given
 * scope by type, in parameter order.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.LogoutUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideAuthenticationRepositoryClosure8 : (Scope, ParametersHolder) -> LogoutUserUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): LogoutUserUseCase =
        LogoutUserUseCase(
            scope.get(),
            scope.get()
        )
}
