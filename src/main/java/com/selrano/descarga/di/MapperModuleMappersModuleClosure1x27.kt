/*
 * Exposes navigationResponseMapper as a Koin definition function that produces a Mapper from
 * NavigationQuery.Data to UINavigationDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.NavigationQuery
import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x27 :
    (Scope, ParametersHolder) -> Mapper<NavigationQuery.Data, UINavigationDto> {
    /**
     * Neither argument is read, so the result depends only on navigationResponseMapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<NavigationQuery.Data, UINavigationDto> = navigationResponseMapper
}
