/*
 * Hands Koin the mapper that turns UiProfileQuery.Data into a list of UiProfileEntity.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.UiProfileEntity
import com.selrano.descarga.data.queries.UiProfileQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implements the two-argument function type Koin uses for definitions, letting the object replace
 * an inline lambda.
 */
internal object MapperModuleMappersModuleClosure1x60 : (Scope, ParametersHolder) -> Mapper<UiProfileQuery.Data, List<UiProfileEntity>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<UiProfileQuery.Data, List<UiProfileEntity>> {
        // Returns recommendedVideo-style shared value uiProfileResponseMapper without consulting
        // scope or parameters.
        return uiProfileResponseMapper
    }
}
