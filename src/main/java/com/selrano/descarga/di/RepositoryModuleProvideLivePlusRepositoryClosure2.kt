/*
 * Builds the live take-over use case from the live-plus repository and an unqualified coroutine
 * dispatcher, in the same way as the live-control closure.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.LivePlusRepository
import com.selrano.descarga.domain.usecases.GetLiveTakeOverUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideLivePlusRepositoryClosure2 :
    (Scope, ParametersHolder) -> GetLiveTakeOverUseCase {
    /**
     * Both lookups are by type, so whichever dispatcher definition the scope holds is the one
     * used.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetLiveTakeOverUseCase =
        GetLiveTakeOverUseCase(
            scope.get<LivePlusRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
