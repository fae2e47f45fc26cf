/*
 * Gives Koin the mapper that converts UiPageQuery.Data into a PageDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.UiPageQuery
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shaped as Koin's definition function so it can be registered directly.
 */
internal object MapperModuleMappersModuleClosure1x8 : (Scope, ParametersHolder) -> Mapper<UiPageQuery.Data, PageDto> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<UiPageQuery.Data, PageDto> {
        // The arguments are unused; the result is UIPageResponseMapper.
        return UIPageResponseMapper
    }
}
