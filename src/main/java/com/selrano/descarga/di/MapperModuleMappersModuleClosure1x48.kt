/*
 * Koin definition for a mapper whose input, ContentsEntity, is the type the video and sports
 * carousel mappers produce, and whose output is ContentsDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x48 :
    Function2<Scope, ParametersHolder, Mapper<ContentsEntity, ContentsDto>> {
    /**
     * Ignores the scope and the parameters and returns contentsCarouselMapper.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<ContentsEntity, ContentsDto> =
        contentsCarouselMapper
}
