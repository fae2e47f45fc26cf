/*
 * Supplies the Koin container with a CreateProfileUseCase, resolving its ProfileRepository and
 * CoroutineDispatcher from the scope that asks for it. The object holds no state, and its
 * two-argument shape matches a Koin definition.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.usecases.CreateProfileUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideCreateProfileUseCase : Function2<Scope, ParametersHolder, CreateProfileUseCase> {
    /**
     * Constructor arguments are positional: repository first, then dispatcher. Each unqualified
     * lookup needs a binding registered without a qualifier, or Koin throws at resolution time.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): CreateProfileUseCase =
        CreateProfileUseCase(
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
