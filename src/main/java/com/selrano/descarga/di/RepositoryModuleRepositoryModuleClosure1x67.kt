/*
 * Answers Koin requests for DevMenuPreferences with a MenuPreferences instance, whose two
 * constructor arguments are resolved from the scope by type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.domain.repositories.DevMenuPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x67 :
    Function2<Scope, ParametersHolder, DevMenuPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DevMenuPreferences {
        return MenuPreferences(
            scope.get(),
            scope.get()
        )
    }
}
