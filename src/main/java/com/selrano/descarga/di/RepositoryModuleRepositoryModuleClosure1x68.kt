/*
 * Answers Koin requests for UserPreferences with a UserDataPreferences instance, passing it two
 * dependencies that the scope resolves by parameter type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.domain.repositories.UserPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x68:
    Function2<Scope, ParametersHolder, UserPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserPreferences {
        return UserDataPreferences(
            scope.get(),
            scope.get()
        )
    }
}
