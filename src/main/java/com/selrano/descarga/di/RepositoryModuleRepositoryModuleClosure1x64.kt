/*
 * Builds an AcknowledgeSubscriptionUseCase for Koin from two scope-resolved dependencies matched
 * by constructor parameter type, without using the injection parameters.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.AcknowledgeSubscriptionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x64 :
    Function2<Scope, ParametersHolder, AcknowledgeSubscriptionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AcknowledgeSubscriptionUseCase {
        return AcknowledgeSubscriptionUseCase(
            scope.get(),
            scope.get()
        )
    }
}
