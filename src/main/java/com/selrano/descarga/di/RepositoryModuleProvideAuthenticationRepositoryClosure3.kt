/*
 * Koin factory binding the AuthenticationRepository interface to an AuthenticationDataRepository
 * implementation.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.repositories.AuthenticationDataRepository
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideAuthenticationRepositoryClosure3 : (Scope, ParametersHolder) -> AuthenticationRepository {
    /**
     * Each of the three lookups resolves by parameter type and fails if no matching definition
     * exists.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AuthenticationRepository =
        AuthenticationDataRepository(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
