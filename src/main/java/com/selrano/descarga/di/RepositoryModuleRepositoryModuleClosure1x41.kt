/*
 * Creates a GetEpgCategoriesUseCase for Koin, giving it the ChannelsRepository and
 * CoroutineDispatcher resolved from the requesting scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ChannelsRepository
import com.selrano.descarga.domain.usecases.GetEpgCategoriesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x41 : (Scope, ParametersHolder) -> GetEpgCategoriesUseCase {
    /**
     * Every invocation constructs a new use case. Any reuse of instances depends on the Koin
     * definition kind this lambda is registered under.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetEpgCategoriesUseCase =
        GetEpgCategoriesUseCase(
            scope.get<ChannelsRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
