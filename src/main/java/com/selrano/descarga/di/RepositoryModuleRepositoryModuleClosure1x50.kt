/*
 * Builds a LoadLiveVideoCarouselPageUseCase for Koin from the HomeRepository and
 * CoroutineDispatcher resolved from the calling scope, in that constructor order.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.HomeRepository
import com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselPageUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x50 : (Scope, ParametersHolder) -> LoadLiveVideoCarouselPageUseCase {
    /**
     * Each call constructs a new use case, and Koin throws if either the repository or the
     * dispatcher has no definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): LoadLiveVideoCarouselPageUseCase = LoadLiveVideoCarouselPageUseCase(
        scope.get<HomeRepository>(),
        scope.get<CoroutineDispatcher>(),
    )
}
