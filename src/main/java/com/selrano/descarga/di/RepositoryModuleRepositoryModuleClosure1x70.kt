/*
 * Builds StartPlaySessionUseCase from the scope's AuthenticationRepository and coroutine
 * dispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.usecases.StartPlaySessionUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [StartPlaySessionUseCase]
 */
internal object RepositoryModuleRepositoryModuleClosure1x70 :
    Function2<Scope, ParametersHolder, StartPlaySessionUseCase> {
    /**
     * The argument order must match the use case constructor, with the repository first and the
     * dispatcher second. The dispatcher is taken by type with no qualifier, so it is whichever
     * CoroutineDispatcher the container binds without one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StartPlaySessionUseCase =
        StartPlaySessionUseCase(
            scope.get<AuthenticationRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
