/*
 * Koin definition building an EpgSyncUseCase around the scope's EpgSyncDelegate and
 * CoroutineDispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.EpgSyncDelegate
import com.selrano.descarga.domain.usecases.EpgSyncUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x44 : (Scope, ParametersHolder) -> EpgSyncUseCase {
    /**
     * The delegate is requested by the EpgSyncDelegate type, so whichever implementation the
     * container registers for that type is injected.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EpgSyncUseCase =
        EpgSyncUseCase(
            scope.get<EpgSyncDelegate>(),
            scope.get<CoroutineDispatcher>()
        )
}
