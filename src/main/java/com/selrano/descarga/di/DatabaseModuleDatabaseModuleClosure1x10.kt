/*
 * Koin definition that builds the DatabaseRepository for EpgCategoriesRealmEntity; get() resolves
 * the argument of provideEpgCategoriesDatabaseRepository from the current scope by its inferred
 * type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.entities.channels.EpgCategoriesRealmEntity
import com.selrano.descarga.domain.repositories.DatabaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DatabaseModuleDatabaseModuleClosure1x10: Scope.(ParametersHolder) -> DatabaseRepository<EpgCategoriesRealmEntity> = {
    provideEpgCategoriesDatabaseRepository(get())
}
