/*
 * Builds a GetDeviceAuthorizationUseCase for Koin: each call of invoke asks the given scope for
 * both constructor arguments, resolved by their declared parameter types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetDeviceAuthorizationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideAuthenticationRepositoryClosure14 : (Scope, ParametersHolder) -> GetDeviceAuthorizationUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetDeviceAuthorizationUseCase =
        GetDeviceAuthorizationUseCase(
            scope.get(),
            scope.get()
        )
}
