/*
 * Koin definition function for a Mapper turning SeasonByIdQuery.Data into SeasonEntity.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.queries.SeasonByIdQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x35 :
    (Scope, ParametersHolder) -> Mapper<SeasonByIdQuery.Data, SeasonEntity> {
    /**
     * Reads neither argument and returns seasonResponseMapper; the package-level declaration
     * decides what instance comes back.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<SeasonByIdQuery.Data, SeasonEntity> = seasonResponseMapper
}
