/*
 * Supplies a GetExperimentalGatesUseCase built from the scope's ExperimentalGatesRepository and
 * CoroutineDispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ExperimentalGatesRepository
import com.selrano.descarga.domain.usecases.GetExperimentalGatesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x32 : Function2<Scope, ParametersHolder, GetExperimentalGatesUseCase> {
    /**
     * The repository comes first and the dispatcher second, following the constructor's positional
     * order, and the parameters holder is not read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetExperimentalGatesUseCase(
        scope.get<ExperimentalGatesRepository>(),
        scope.get<CoroutineDispatcher>()
    )
}
