/*
 * A Koin definition for the Mapper from SpecialEpgCategoriesQuery.Data to
 * EpgCategoryChannelBindingEntity.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.queries.SpecialEpgCategoriesQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x16 :
    (Scope, ParametersHolder) -> Mapper<SpecialEpgCategoriesQuery.Data, EpgCategoryChannelBindingEntity> {
    /**
     * Neither argument is read, so the outcome does not depend on the calling scope or on injected
     * parameters.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<SpecialEpgCategoriesQuery.Data, EpgCategoryChannelBindingEntity> {
        // Returns the top-level specialEpgCategoriesBindingMapper.
        return specialEpgCategoriesBindingMapper
    }
}
