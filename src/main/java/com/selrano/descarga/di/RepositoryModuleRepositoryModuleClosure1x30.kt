/*
 * Creates a GetRelatedSportsEventCardsUseCase in Koin from the SportsRepository and
 * CoroutineDispatcher available in the invoking scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.SportsRepository
import com.selrano.descarga.domain.usecases.GetRelatedSportsEventCardsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x30 : Function2<Scope, ParametersHolder, GetRelatedSportsEventCardsUseCase> {
    /**
     * Both dependencies are resolved by type alone, so each needs a definition without a qualifier
     * that this scope can reach.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetRelatedSportsEventCardsUseCase(
        scope.get<SportsRepository>(),
        scope.get<CoroutineDispatcher>()
    )
}
