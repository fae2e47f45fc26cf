/*
 * Supplies user preferences storage for Koin, built on the DataStore reached through the Android
 * context plus a Gson instance.
 */
package com.selrano.descarga.di

import com.google.gson.Gson
import com.selrano.descarga.data.repositories.UserPreferencesDataRepository
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.extensions.dataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x10 : (Scope, ParametersHolder) -> UserPreferencesRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UserPreferencesRepository {
        // A new Gson is constructed on every invocation rather than resolved from the scope.
        // androidContext() throws if Koin was started without an Android context.
        return UserPreferencesDataRepository(
            scope.androidContext().dataStore,
            Gson()
        )
    }
}
