/*
 * Hands Koin the mapper that turns UIRegistrationWallQuery.Data into a UiRegistrationWallEntity.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.UiRegistrationWallEntity
import com.selrano.descarga.data.queries.UIRegistrationWallQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matching Koin's definition shape, this object is called with the active scope and any injection
 * parameters.
 */
internal object MapperModuleMappersModuleClosure1x64 : (Scope, ParametersHolder) -> Mapper<UIRegistrationWallQuery.Data, UiRegistrationWallEntity> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<UIRegistrationWallQuery.Data, UiRegistrationWallEntity> {
        // Those arguments are not read, so the outcome depends only on
        // uiRegistrationWallResponseMapper.
        return uiRegistrationWallResponseMapper
    }
}
