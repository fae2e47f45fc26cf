/*
 * Koin definition lambda that returns a RealmDatabaseProvider typed as DatabaseProvider, built
 * from the Android application and a fixed 5; androidApplication() needs the application context
 * registered when Koin starts.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.DatabaseProvider
import com.selrano.descarga.data.local.providers.RealmDatabaseProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DatabaseModuleDatabaseModuleClosure1x1: Scope.(ParametersHolder) -> DatabaseProvider = {
    RealmDatabaseProvider(androidApplication(), 5)
}
