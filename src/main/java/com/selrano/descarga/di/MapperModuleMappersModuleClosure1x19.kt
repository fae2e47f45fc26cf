/*
 * A Koin definition for the Mapper that reads a stored EpgCategoryChannelBindingRealmEntity back
 * into an EpgCategoryChannelBindingEntity.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoryChannelBindingRealmEntity
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x19 :
    (Scope, ParametersHolder) -> Mapper<EpgCategoryChannelBindingRealmEntity, EpgCategoryChannelBindingEntity> {
    /**
     * Both arguments are ignored, so any parameters supplied at the injection site are dropped.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<EpgCategoryChannelBindingRealmEntity, EpgCategoryChannelBindingEntity> {
        // Returns the top-level epgCategoryChannelBindingDatabaseMapper without change or
        // wrapping.
        return epgCategoryChannelBindingDatabaseMapper
    }
}
