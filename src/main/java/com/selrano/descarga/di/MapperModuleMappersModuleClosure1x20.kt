/*
 * A Koin definition for the Mapper that turns an EpgCategoriesRealmEntity from local storage into
 * an EpgCategoriesEntity.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoriesRealmEntity
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x20 :
    (Scope, ParametersHolder) -> Mapper<EpgCategoriesRealmEntity, EpgCategoriesEntity> {
    /**
     * The scope and parameters passed by Koin during resolution go unused here.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<EpgCategoriesRealmEntity, EpgCategoriesEntity> {
        // Hands back the top-level epgCategoriesDatabaseMapper as is.
        return epgCategoriesDatabaseMapper
    }
}
