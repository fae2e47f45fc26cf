/*
 * Koin definition that provides the mapper from the remote TakeOverResponse to TakeOverEntity.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.live.TakeOverEntity
import com.selrano.descarga.data.remote.responses.live.TakeOverResponse
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x56 :
    Function2<Scope, ParametersHolder, Mapper<TakeOverResponse, TakeOverEntity>> {
    /**
     * The scope and parameters are ignored, and the TakeOverEntity produced here is the type that
     * the mapper in MapperModuleMappersModuleClosure1x58 takes.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<TakeOverResponse, TakeOverEntity> =
        takeOverResponseMapper
}
