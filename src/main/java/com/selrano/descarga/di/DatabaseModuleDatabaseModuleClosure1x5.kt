/*
 * Koin definition for a VideoRealmEntity repository whose dependency is resolved without a
 * qualifier, unlike the continue-watching repository's named lookup.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.entities.VideoRealmEntity
import com.selrano.descarga.domain.repositories.DatabaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DatabaseModuleDatabaseModuleClosure1x5: Scope.(ParametersHolder) -> DatabaseRepository<VideoRealmEntity> = {
    provideVideoDatabaseRepository(get())
}
