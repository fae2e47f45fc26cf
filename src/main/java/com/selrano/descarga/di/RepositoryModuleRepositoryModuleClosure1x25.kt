/*
 * Koin definition function that builds a GetVideoByIdUseCase from two dependencies resolved in the
 * calling scope, and ignores any parameters passed at injection time.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.GetVideoByIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x25 : Function2<Scope, ParametersHolder, GetVideoByIdUseCase> {
    /**
     * The arguments are positional, so their order must follow the constructor's parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetVideoByIdUseCase(
        scope.get<VideosRepository>(),
        scope.get<CoroutineDispatcher>()
    )
}
