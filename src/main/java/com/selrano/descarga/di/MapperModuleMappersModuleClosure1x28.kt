/*
 * A Koin definition function that hands out a Mapper turning ExperimentalGatesDataWrapper into
 * ExperimentalGatesDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.remote.mappers.ExperimentalGatesDataWrapper
import com.selrano.descarga.domain.dtos.ExperimentalGatesDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x28 :
    (Scope, ParametersHolder) -> Mapper<ExperimentalGatesDataWrapper, ExperimentalGatesDto> {
    /**
     * Scope and parameters go unused; the body returns experimentalGatesResponseMapper from this
     * package and resolves nothing through the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<ExperimentalGatesDataWrapper, ExperimentalGatesDto> =
        experimentalGatesResponseMapper
}
