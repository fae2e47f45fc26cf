/*
 * Fits Koin's (Scope, ParametersHolder) -> T shape so it can serve as the definition for a Mapper
 * from ExperimentConfigData to ExperimentsConfigDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.remote.mappers.experiments.ExperimentConfigData
import com.selrano.descarga.domain.dtos.experiments.ExperimentsConfigDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x29 :
    (Scope, ParametersHolder) -> Mapper<ExperimentConfigData, ExperimentsConfigDto> {
    /**
     * Returns experimentsConfigResponseMapper directly and reads neither argument.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<ExperimentConfigData, ExperimentsConfigDto> = experimentsConfigResponseMapper
}
