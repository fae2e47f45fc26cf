/*
 * Creates a GetClientConfigUseCase for Koin from the scope's ConfigurationRepository and
 * CoroutineDispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ConfigurationRepository
import com.selrano.descarga.domain.usecases.GetClientConfigUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x45 : (Scope, ParametersHolder) -> GetClientConfigUseCase {
    /**
     * The repository is resolved by the ConfigurationRepository type. This definition never
     * touches ConfigurationDataSource directly; it uses whatever that repository type resolves to.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetClientConfigUseCase =
        GetClientConfigUseCase(
            scope.get<ConfigurationRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
