/*
 * Constructs the live-control use case from the live-plus repository and a coroutine dispatcher,
 * both resolved by type alone from the Koin scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.LivePlusRepository
import com.selrano.descarga.domain.usecases.GetLiveControlUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideLivePlusRepositoryClosure :
    (Scope, ParametersHolder) -> GetLiveControlUseCase {
    /**
     * Closure4 builds an object of this repository type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetLiveControlUseCase =
        GetLiveControlUseCase(
            scope.get<LivePlusRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
