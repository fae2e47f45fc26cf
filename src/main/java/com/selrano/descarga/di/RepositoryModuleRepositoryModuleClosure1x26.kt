/*
 * Creates a GetVideoStreamByIdUseCase from the VideosRepository and CoroutineDispatcher found in
 * the given Koin scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.GetVideoStreamByIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x26 : Function2<Scope, ParametersHolder, GetVideoStreamByIdUseCase> {
    /**
     * The dispatcher is looked up without a qualifier, so the CoroutineDispatcher registered
     * without a qualifier is the one passed in.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetVideoStreamByIdUseCase(
        scope.get<VideosRepository>(),
        scope.get<CoroutineDispatcher>()
    )
}
