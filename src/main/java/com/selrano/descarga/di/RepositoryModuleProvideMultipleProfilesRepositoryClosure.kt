/*
 * Constructs the use case for listing profiles, resolving the profile repository and a coroutine
 * dispatcher by type from the Koin scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.usecases.GetProfilesListUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideMultipleProfilesRepositoryClosure : (Scope, ParametersHolder) -> GetProfilesListUseCase {
    /**
     * No qualifier is used, so the scope needs one unqualified definition for each of the two
     * types.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetProfilesListUseCase =
        GetProfilesListUseCase(
            scope.get<ProfileRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
