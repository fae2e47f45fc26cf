/*
 * Koin definition that assembles a GetEpgCategoryChannelsBindingsUseCase from the
 * ChannelsRepository and CoroutineDispatcher available in the scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ChannelsRepository
import com.selrano.descarga.domain.usecases.GetEpgCategoryChannelsBindingsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x42 : (Scope, ParametersHolder) -> GetEpgCategoryChannelsBindingsUseCase {
    /**
     * Dependencies are resolved in argument order, repository before dispatcher, so if the
     * repository fails to resolve, the dispatcher lookup never runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetEpgCategoryChannelsBindingsUseCase =
        GetEpgCategoryChannelsBindingsUseCase(
            scope.get<ChannelsRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
