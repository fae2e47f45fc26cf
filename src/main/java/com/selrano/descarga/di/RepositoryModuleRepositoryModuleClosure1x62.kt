/*
 * Constructs a GetSubscriptionProductDetailsUseCase whose two dependencies Koin looks up in the
 * scope by inferred type; the ParametersHolder argument is never read.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetSubscriptionProductDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x62 :
    Function2<Scope, ParametersHolder, GetSubscriptionProductDetailsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSubscriptionProductDetailsUseCase {
        return GetSubscriptionProductDetailsUseCase(
            scope.get(),
            scope.get()
        )
    }
}
