/*
 * Koin definition for the SeasonRealmEntity repository; get() looks up whatever type
 * provideSeasonDatabaseRepository expects, and resolution fails if no matching definition exists.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.entities.series.SeasonRealmEntity
import com.selrano.descarga.domain.repositories.DatabaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DatabaseModuleDatabaseModuleClosure1x11: Scope.(ParametersHolder) -> DatabaseRepository<SeasonRealmEntity> = {
    provideSeasonDatabaseRepository(get())
}
