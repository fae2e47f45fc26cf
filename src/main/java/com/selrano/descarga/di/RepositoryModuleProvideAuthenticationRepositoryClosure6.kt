/*
 * Builds GetRefreshTokenStateUseCase for Koin; both arguments come from the scope passed to
 * invoke, and a missing definition for either makes resolution throw.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetRefreshTokenStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideAuthenticationRepositoryClosure6 : (Scope, ParametersHolder) -> GetRefreshTokenStateUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetRefreshTokenStateUseCase =
        GetRefreshTokenStateUseCase(
            scope.get(),
            scope.get()
        )
}
