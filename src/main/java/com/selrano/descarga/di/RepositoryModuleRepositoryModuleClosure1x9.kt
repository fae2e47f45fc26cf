/*
 * Supplies PreferencesRepository as a PreferencesDataRepository over the app context's dataStore
 * and a Gson instance.
 */
package com.selrano.descarga.di

import com.google.gson.Gson
import com.selrano.descarga.data.repositories.PreferencesDataRepository
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.extensions.dataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for PreferencesRepository
 */
internal object RepositoryModuleRepositoryModuleClosure1x9 : Function2<Scope, ParametersHolder, PreferencesRepository> {
    /**
     * androidContext() only works when the container was started with an Android context. Gson is
     * constructed here rather than resolved, so each invocation gets its own default-configured
     * Gson.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreferencesRepository =
        PreferencesDataRepository(
            scope.androidContext().dataStore,
            Gson()
        )
}
