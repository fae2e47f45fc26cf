/*
 * Builds RemoveAllFromContinueWatchingUseCase over the scope's VideosRepository and coroutine
 * dispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.RemoveAllFromContinueWatchingUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [RemoveAllFromContinueWatchingUseCase]
 */
internal object RepositoryModuleRepositoryModuleClosure1x72 :
    Function2<Scope, ParametersHolder, RemoveAllFromContinueWatchingUseCase> {
    /**
     * Only the repository and dispatcher are passed in, and the ParametersHolder is never read.
     * Values a caller supplies through injection parameters therefore do not reach the use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveAllFromContinueWatchingUseCase =
        RemoveAllFromContinueWatchingUseCase(
            scope.get<VideosRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
