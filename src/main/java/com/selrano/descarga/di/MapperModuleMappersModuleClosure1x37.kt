/*
 * A Koin definition function yielding a Mapper from SeasonRealmEntity to SeasonEntity, the same
 * output type that seasonResponseMapper produces.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.local.entities.series.SeasonRealmEntity
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x37 :
    (Scope, ParametersHolder) -> Mapper<SeasonRealmEntity, SeasonEntity> {
    /**
     * Returns seasonDatabaseMapper and ignores both arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<SeasonRealmEntity, SeasonEntity> = seasonDatabaseMapper
}
