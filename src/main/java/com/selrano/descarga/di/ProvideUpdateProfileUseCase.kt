/*
 * Supplies the Koin container with an UpdateProfileUseCase, using the same two unqualified
 * dependencies as the create and delete providers.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.usecases.UpdateProfileUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideUpdateProfileUseCase : Function2<Scope, ParametersHolder, UpdateProfileUseCase> {
    /**
     * The repository comes first and the dispatcher second, to fit the constructor. Koin throws if
     * either type has no unqualified binding in the scope.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): UpdateProfileUseCase =
        UpdateProfileUseCase(
            scope.get<ProfileRepository>(
                qualifier = null,
                parameters = null
            ),
            scope.get<CoroutineDispatcher>(
                qualifier = null,
                parameters = null
            )
        )
}
