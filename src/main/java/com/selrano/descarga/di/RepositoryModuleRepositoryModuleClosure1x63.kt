/*
 * Produces a GetPurchasedSubscriptionsUseCase from two dependencies, each resolved by type from
 * the scope; if either type has no definition, Koin throws here.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetPurchasedSubscriptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x63 :
    Function2<Scope, ParametersHolder, GetPurchasedSubscriptionsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPurchasedSubscriptionsUseCase {
        return GetPurchasedSubscriptionsUseCase(
            scope.get(),
            scope.get()
        )
    }
}
