/*
 * Builds a GetCurrentProfileUseCase for Koin from the ProfileRepository and CoroutineDispatcher
 * found in the calling scope. They are passed in that constructor order.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.usecases.GetCurrentProfileUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x49 : (Scope, ParametersHolder) -> GetCurrentProfileUseCase {
    /**
     * Each call constructs a new instance, and Koin throws if either the repository or the
     * dispatcher has no definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetCurrentProfileUseCase = GetCurrentProfileUseCase(
        scope.get<ProfileRepository>(),
        scope.get<CoroutineDispatcher>(),
    )
}
