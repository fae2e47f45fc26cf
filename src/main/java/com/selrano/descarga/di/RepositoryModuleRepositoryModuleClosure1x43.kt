/*
 * Produces a GetChannelByIdUseCase for Koin from the scope's ChannelsRepository and
 * CoroutineDispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ChannelsRepository
import com.selrano.descarga.domain.usecases.GetChannelByIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x43 : (Scope, ParametersHolder) -> GetChannelByIdUseCase {
    /**
     * The scope passed in decides which ChannelsRepository and CoroutineDispatcher instances are
     * used, so a scope with its own definitions changes what is injected.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetChannelByIdUseCase =
        GetChannelByIdUseCase(
            scope.get<ChannelsRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
