/*
 * Koin factory function that builds an AuthorizeDeviceUseCase when a scope resolves that type,
 * taking both constructor arguments from that same scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.AuthorizeDeviceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideAuthenticationRepositoryClosure13 : (Scope, ParametersHolder) -> AuthorizeDeviceUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): AuthorizeDeviceUseCase =
        AuthorizeDeviceUseCase(
            scope.get(),
            scope.get()
        )
}
