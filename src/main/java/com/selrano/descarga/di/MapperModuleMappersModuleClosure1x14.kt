/*
 * A Koin definition for the Mapper from EpgCategoryChannelsBindingsQuery.Data to
 * EpgCategoryChannelBindingEntity.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.queries.EpgCategoryChannelsBindingsQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x14 :
    (Scope, ParametersHolder) -> Mapper<EpgCategoryChannelsBindingsQuery.Data, EpgCategoryChannelBindingEntity> {
    /**
     * Koin invokes this on resolution with a scope and a parameter holder. Both are ignored, so
     * lookups that pass parameters get the same result.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<EpgCategoryChannelsBindingsQuery.Data, EpgCategoryChannelBindingEntity> {
        // Returns the top-level epgCategoryChannelBindingResponseMapper as is.
        return epgCategoryChannelBindingResponseMapper
    }
}
