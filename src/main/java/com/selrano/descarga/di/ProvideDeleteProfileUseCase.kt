/*
 * Supplies the Koin container with a DeleteProfileUseCase, wired from the same ProfileRepository
 * and CoroutineDispatcher bindings the create and update providers use.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.usecases.DeleteProfileUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideDeleteProfileUseCase : Function2<Scope, ParametersHolder, DeleteProfileUseCase> {
    /**
     * If either dependency has no binding in the scope, Koin throws here and no use case is built.
     * Swapping the two arguments would not match the constructor's parameter order.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): DeleteProfileUseCase =
        DeleteProfileUseCase(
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
