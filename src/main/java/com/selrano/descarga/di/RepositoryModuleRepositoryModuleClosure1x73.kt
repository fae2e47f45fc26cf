/*
 * Supplies GetUiProfileUseCase, built from the scope's ProfileRepository and coroutine dispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.usecases.GetUiProfileUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for Profile Use Case
 */
internal object RepositoryModuleRepositoryModuleClosure1x73 : Function2<Scope, ParametersHolder, GetUiProfileUseCase> {
    /**
     * The repository is resolved before the dispatcher, following argument order. If the first
     * lookup fails, the second one never runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUiProfileUseCase =
        GetUiProfileUseCase(
            scope.get<ProfileRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
