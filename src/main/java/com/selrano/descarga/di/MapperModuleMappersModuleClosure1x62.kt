/*
 * Gives Koin the mapper from a single UiProfileEntity to UiProfileDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.UiProfileEntity
import com.selrano.descarga.domain.dtos.uipage.UiProfileDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its Scope and ParametersHolder signature fits where Koin takes a definition, so it can be
 * registered directly.
 */
internal object MapperModuleMappersModuleClosure1x62 : (Scope, ParametersHolder) -> Mapper<UiProfileEntity, UiProfileDto> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<UiProfileEntity, UiProfileDto> {
        // Resolves nothing from scope; the result is whatever uiProfileEntityMapper holds.
        return uiProfileEntityMapper
    }
}
