/*
 * Creates an AnonymousUserTokenUseCase for Koin, filling its two constructor parameters from the
 * resolving scope by their inferred types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.AnonymousUserTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideAuthenticationRepositoryClosure4 : (Scope, ParametersHolder) -> AnonymousUserTokenUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): AnonymousUserTokenUseCase =
        AnonymousUserTokenUseCase(
            scope.get(),
            scope.get()
        )
}
