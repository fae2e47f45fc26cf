/*
 * Koin definition lambda that returns a ContinueWatchingDatabaseProvider typed as
 * DatabaseProvider; it needs only the Android application, which must be registered with Koin
 * first.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.DatabaseProvider
import com.selrano.descarga.data.local.providers.ContinueWatchingDatabaseProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DatabaseModuleDatabaseModuleClosure1x2: Scope.(ParametersHolder) -> DatabaseProvider = {
    ContinueWatchingDatabaseProvider(androidApplication())
}
