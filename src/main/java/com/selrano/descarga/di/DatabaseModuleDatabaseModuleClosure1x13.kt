/*
 * Koin definition for the ExtraVideosRealmEntity repository; the dependency passed to
 * provideExtraVideosRepository comes from get(), matched on the parameter's declared type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.entities.video.ExtraVideosRealmEntity
import com.selrano.descarga.domain.repositories.DatabaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DatabaseModuleDatabaseModuleClosure1x13: Scope.(ParametersHolder) -> DatabaseRepository<ExtraVideosRealmEntity> = {
    provideExtraVideosRepository(get())
}
