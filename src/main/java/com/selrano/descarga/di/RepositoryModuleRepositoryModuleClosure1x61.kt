/*
 * Creates an InitSubscriptionStoreUseCase with two dependencies, each found in the scope by the
 * type the constructor expects; nothing is read from the parameters.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.InitSubscriptionStoreUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x61 :
    Function2<Scope, ParametersHolder, InitSubscriptionStoreUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InitSubscriptionStoreUseCase {
        return InitSubscriptionStoreUseCase(
            scope.get(),
            scope.get()
        )
    }
}
