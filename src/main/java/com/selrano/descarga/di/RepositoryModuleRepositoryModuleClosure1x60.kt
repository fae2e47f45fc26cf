/*
 * Supplies Koin with a DestroySubscriptionProviderUseCase built from one scope-resolved
 * dependency, ignoring any parameters passed in at injection time.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.DestroySubscriptionProviderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x60 :
    Function2<Scope, ParametersHolder, DestroySubscriptionProviderUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DestroySubscriptionProviderUseCase {
        // The single dependency is resolved by the constructor's parameter type.
        return DestroySubscriptionProviderUseCase(
            scope.get()
        )
    }
}
