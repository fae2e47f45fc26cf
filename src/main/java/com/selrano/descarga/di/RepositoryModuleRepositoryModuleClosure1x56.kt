/*
 * Builds a PlanSwitcherPlansUseCase for Koin from the SubscriptionRepository and
 * CoroutineDispatcher resolved from the calling scope. They are passed in that constructor order.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.usecases.PlanSwitcherPlansUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x56 : (Scope, ParametersHolder) -> PlanSwitcherPlansUseCase {
    /**
     * Uses the same repository type as the other subscription use-case factories. Koin throws if
     * either dependency is undefined.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PlanSwitcherPlansUseCase {
        return PlanSwitcherPlansUseCase(
            scope.get<SubscriptionRepository>(),
            scope.get<CoroutineDispatcher>(),
        )
    }
}
