/*
 * Koin definition for the mapper from TakeOverEntity to TakeOverDto, which completes the chain of
 * types from response to entity to DTO for takeovers.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.live.TakeOverEntity
import com.selrano.descarga.domain.dtos.live.TakeOverDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x58 :
    Function2<Scope, ParametersHolder, Mapper<TakeOverEntity, TakeOverDto>> {
    /**
     * Only takeOverEntityMapper is returned, and the arguments are unused.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<TakeOverEntity, TakeOverDto> =
        takeOverEntityMapper
}
