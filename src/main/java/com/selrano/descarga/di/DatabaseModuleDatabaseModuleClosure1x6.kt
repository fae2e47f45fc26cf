/*
 * Koin definition that builds the SportsEventRealmEntity repository; get() supplies
 * provideSportsDatabaseRepository's argument from the scope by its inferred type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.entities.SportsEventRealmEntity
import com.selrano.descarga.domain.repositories.DatabaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DatabaseModuleDatabaseModuleClosure1x6: Scope.(ParametersHolder) -> DatabaseRepository<SportsEventRealmEntity> = {
    provideSportsDatabaseRepository(get())
}
