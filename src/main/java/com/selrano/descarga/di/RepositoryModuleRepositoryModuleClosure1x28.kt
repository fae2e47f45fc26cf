/*
 * Constructs a GetSeasonByIdUseCase for Koin, taking the VideosRepository and CoroutineDispatcher
 * from the scope it is invoked with.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.GetSeasonByIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no state, so this one instance serves as the definition function however many
 * times Koin calls it.
 */
internal object RepositoryModuleRepositoryModuleClosure1x28 : Function2<Scope, ParametersHolder, GetSeasonByIdUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetSeasonByIdUseCase(
        scope.get<VideosRepository>(),
        scope.get<CoroutineDispatcher>()
    )
}
