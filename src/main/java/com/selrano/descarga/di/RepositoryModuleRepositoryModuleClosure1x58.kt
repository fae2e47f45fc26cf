/*
 * Builds a ChangePlanIAPUseCase for Koin from the SubscriptionRepository and CoroutineDispatcher
 * resolved from the calling scope. They are passed in that constructor order.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.usecases.ChangePlanIAPUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x58 : (Scope, ParametersHolder) -> ChangePlanIAPUseCase {
    /**
     * Each call constructs a new instance, and Koin throws if either the repository or the
     * dispatcher has no definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ChangePlanIAPUseCase {
        return ChangePlanIAPUseCase(
            scope.get<SubscriptionRepository>(),
            scope.get<CoroutineDispatcher>(),
        )
    }
}
