/*
 * Koin definition that builds the EpgChannelRealmEntity repository via
 * provideChannelDatabaseRepository; its argument comes from get(), resolved by type in the current
 * scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.entities.channels.EpgChannelRealmEntity
import com.selrano.descarga.domain.repositories.DatabaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DatabaseModuleDatabaseModuleClosure1x4: Scope.(ParametersHolder) -> DatabaseRepository<EpgChannelRealmEntity> = {
    provideChannelDatabaseRepository(get())
}
