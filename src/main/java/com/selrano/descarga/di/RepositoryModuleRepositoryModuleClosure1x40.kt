/*
 * Koin definition creating a GetExperimentsConfigUseCase over the scope's
 * ExperimentalGatesRepository and CoroutineDispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ExperimentalGatesRepository
import com.selrano.descarga.domain.usecases.GetExperimentsConfigUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x40 : (Scope, ParametersHolder) -> GetExperimentsConfigUseCase {
    /**
     * Both lookups use the type alone, with no qualifier, so only the unqualified
     * CoroutineDispatcher definition is injected. A qualified dispatcher registration would not be
     * picked up here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetExperimentsConfigUseCase =
        GetExperimentsConfigUseCase(
            scope.get<ExperimentalGatesRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
