/*
 * Koin definition for the HeroTrackerRealmEntity repository; the argument of
 * provideHeroTrackerDatabaseRepository is resolved by get() using the parameter's type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.entities.HeroTrackerRealmEntity
import com.selrano.descarga.domain.repositories.DatabaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DatabaseModuleDatabaseModuleClosure1x7: Scope.(ParametersHolder) -> DatabaseRepository<HeroTrackerRealmEntity> = {
    provideHeroTrackerDatabaseRepository(get())
}
