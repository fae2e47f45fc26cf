/*
 * Builds a CarrierSubscriptionUseCase for Koin, resolving both constructor arguments from the
 * scope by their inferred parameter types; the passed parameters are ignored.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.CarrierSubscriptionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x59 :
    Function2<Scope, ParametersHolder, CarrierSubscriptionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CarrierSubscriptionUseCase {
        return CarrierSubscriptionUseCase(
            scope.get(),
            scope.get()
        )
    }
}
