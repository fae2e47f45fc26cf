/*
 * Koin definition for the mapper that takes LiveControlEntity, the output of the live control
 * response mapper, to LiveControlDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.live.LiveControlEntity
import com.selrano.descarga.domain.dtos.live.LiveControlDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x57 :
    Function2<Scope, ParametersHolder, Mapper<LiveControlEntity, LiveControlDto>> {
    /**
     * Returns liveControlEntityMapper and reads neither argument.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<LiveControlEntity, LiveControlDto> =
        liveControlEntityMapper
}
