/*
 * Koin definition for the continue-watching VideoRealmEntity repository; it fetches its provider
 * by the qualifier "ContinueWatchingDatabaseProvider", so that provider must be registered under
 * exactly this string or resolution fails.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.entities.VideoRealmEntity
import com.selrano.descarga.domain.repositories.DatabaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val DatabaseModuleDatabaseModuleClosure1x3: Scope.(ParametersHolder) -> DatabaseRepository<VideoRealmEntity> = {
    provideContinueWatchingDatabaseRepository(get(named("ContinueWatchingDatabaseProvider")))
}
