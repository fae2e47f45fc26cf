/*
 * Builds a BidLinkUseCase for Koin from the scope's VideosRepository and CoroutineDispatcher, and
 * ignores the parameters holder.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.BidLinkUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x24 : Function2<Scope, ParametersHolder, BidLinkUseCase> {
    /**
     * Each get throws if the scope has no matching definition, so both types must be registered
     * before this runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = BidLinkUseCase(
        scope.get<VideosRepository>(),
        scope.get<CoroutineDispatcher>()
    )
}
