/*
 * Builds an IAPSubscriptionUseCase for Koin from the SubscriptionRepository and
 * CoroutineDispatcher resolved from the calling scope. They are passed in that constructor order.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.usecases.IAPSubscriptionUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x57 : (Scope, ParametersHolder) -> IAPSubscriptionUseCase {
    /**
     * Uses the same repository type as the other subscription use cases. Koin throws if either
     * dependency is undefined.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): IAPSubscriptionUseCase {
        return IAPSubscriptionUseCase(
            scope.get<SubscriptionRepository>(),
            scope.get<CoroutineDispatcher>(),
        )
    }
}
