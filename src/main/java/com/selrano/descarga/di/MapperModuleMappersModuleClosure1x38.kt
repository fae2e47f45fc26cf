/*
 * Serves a Mapper from SeasonEntity to SeasonDto through Koin's definition signature.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x38 :
    (Scope, ParametersHolder) -> Mapper<SeasonEntity, SeasonDto> {
    /**
     * Neither the scope nor the parameters are read; the result is seasonEntityMapper from this
     * package.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<SeasonEntity, SeasonDto> = seasonEntityMapper
}
