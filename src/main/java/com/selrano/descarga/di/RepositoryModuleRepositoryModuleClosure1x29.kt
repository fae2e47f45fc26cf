/*
 * Builds a GetSportsEventByIdUseCase from the scope's SportsRepository and CoroutineDispatcher,
 * where the video factories use VideosRepository instead.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.SportsRepository
import com.selrano.descarga.domain.usecases.GetSportsEventByIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x29 : Function2<Scope, ParametersHolder, GetSportsEventByIdUseCase> {
    /**
     * The ParametersHolder is never read, so values passed with parametersOf at injection time
     * have no effect here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetSportsEventByIdUseCase(
        scope.get<SportsRepository>(),
        scope.get<CoroutineDispatcher>()
    )
}
