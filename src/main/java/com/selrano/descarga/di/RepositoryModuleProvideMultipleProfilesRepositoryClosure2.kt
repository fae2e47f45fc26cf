/*
 * Constructs the use case for available profile colors from the same profile repository and
 * dispatcher types that the profile-list closure resolves.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.usecases.GetAvailableProfileColorsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideMultipleProfilesRepositoryClosure2 : (Scope, ParametersHolder) -> GetAvailableProfileColorsUseCase {
    /**
     * Koin throws during resolution if either type has no matching definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetAvailableProfileColorsUseCase =
        GetAvailableProfileColorsUseCase(
            scope.get<ProfileRepository>(),
            scope.get<CoroutineDispatcher>()
        )
}
