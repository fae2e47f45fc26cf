/*
 * Koin definition that provides the mapper from the remote LiveControlResponse to
 * LiveControlEntity.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.live.LiveControlEntity
import com.selrano.descarga.data.remote.responses.live.LiveControlResponse
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x55 :
    Function2<Scope, ParametersHolder, Mapper<LiveControlResponse, LiveControlEntity>> {
    /**
     * Returns liveControlResponseMapper, and the entity it produces is the input type of the
     * mapper in MapperModuleMappersModuleClosure1x57.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<LiveControlResponse, LiveControlEntity> =
        liveControlResponseMapper
}
