/*
 * Provides Koin with the mapper from UiRegistrationWallEntity to UiRegistrationWallDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.UiRegistrationWallEntity
import com.selrano.descarga.domain.dtos.uipage.UiRegistrationWallDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The function type lets this object be registered wherever a Koin definition lambda would
 * otherwise be written.
 */
internal object MapperModuleMappersModuleClosure1x65 : (Scope, ParametersHolder) -> Mapper<UiRegistrationWallEntity, UiRegistrationWallDto> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<UiRegistrationWallEntity, UiRegistrationWallDto> {
        // Scope and parameters are ignored; uiRegistrationWallEntityMapper is returned as it
        // stands.
        return uiRegistrationWallEntityMapper
    }
}
