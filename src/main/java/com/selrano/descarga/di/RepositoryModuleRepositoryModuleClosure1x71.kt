/*
 * Builds ContinuePlaySessionUseCase from the same two dependencies as StartPlaySessionUseCase: the
 * AuthenticationRepository and the coroutine dispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.usecases.ContinuePlaySessionUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [ContinuePlaySessionUseCase]
 */
internal object RepositoryModuleRepositoryModuleClosure1x71 :
    Function2<Scope, ParametersHolder, ContinuePlaySessionUseCase> {
    /**
     * The lookups run on every invocation, and this function caches nothing. Whether the instance
     * is shared therefore depends on how the function is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContinuePlaySessionUseCase =
        ContinuePlaySessionUseCase(
            scope.get<AuthenticationRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
