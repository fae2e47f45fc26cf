/*
 * Serves as a Koin definition for a Mapper that converts ContentNodeEntity into ContentNodeDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.ContentNodeEntity
import com.selrano.descarga.domain.dtos.uipage.ContentNodeDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x31 :
    (Scope, ParametersHolder) -> Mapper<ContentNodeEntity, ContentNodeDto> {
    /**
     * Nothing is resolved from the scope, and no parameters are read; this returns
     * contentNodeEntityMapper from this package.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<ContentNodeEntity, ContentNodeDto> = contentNodeEntityMapper
}
