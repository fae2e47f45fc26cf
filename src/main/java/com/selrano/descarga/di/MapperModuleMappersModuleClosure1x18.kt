/*
 * A Koin definition for the Mapper that converts an EpgCategoryChannelBindingEntity into an
 * EpgCategoryChannelBindingDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x18 :
    (Scope, ParametersHolder) -> Mapper<EpgCategoryChannelBindingEntity, EpgCategoryChannelBindingDto> {
    /**
     * Koin supplies a scope and parameters when resolving this type. Neither is consulted.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<EpgCategoryChannelBindingEntity, EpgCategoryChannelBindingDto> {
        // The value given back is the top-level epgCategoryChannelBindingEntityMapper, exactly as
        // read.
        return epgCategoryChannelBindingEntityMapper
    }
}
