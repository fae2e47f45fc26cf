/*
 * Supplies GetUiRegistrationWallUseCase, backed by the scope's UiConfigRepository and coroutine
 * dispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.UiConfigRepository
import com.selrano.descarga.domain.usecases.GetUiRegistrationWallUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for [GetUiRegistrationWallUseCase]
 */
internal object RepositoryModuleRepositoryModuleClosure1x75 :
    Function2<Scope, ParametersHolder, GetUiRegistrationWallUseCase> {
    /**
     * The use case depends on UiConfigRepository, so rebinding that interface in the container
     * changes what this use case is built over. The dispatcher is the unqualified
     * CoroutineDispatcher binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUiRegistrationWallUseCase =
        GetUiRegistrationWallUseCase(
            scope.get<UiConfigRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
