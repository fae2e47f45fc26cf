/*
 * Supplies GetUiPlaybackPaywallUseCase over the scope's PlaybackPaywallRepository and coroutine
 * dispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.PlaybackPaywallRepository
import com.selrano.descarga.domain.usecases.GetUiPlaybackPaywallUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for GetUiPlaybackPaywallUseCase
 */
internal object RepositoryModuleRepositoryModuleClosure1x74 : Function2<Scope, ParametersHolder, GetUiPlaybackPaywallUseCase> {
    /**
     * Injection parameters are not read. Every caller gets a use case wired the same way from the
     * container, whatever it passes at lookup time.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUiPlaybackPaywallUseCase =
        GetUiPlaybackPaywallUseCase(
            scope.get<PlaybackPaywallRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
