/*
 * Registers the mapper that converts CurrentProfileQuery.Data into ProfileDto, written as a Koin
 * definition function.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.CurrentProfileQuery
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x45 :
    Function2<Scope, ParametersHolder, Mapper<CurrentProfileQuery.Data, ProfileDto>> {
    /**
     * The scope and parameters go unused, so resolving this definition depends only on
     * profileResponseMapper.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<CurrentProfileQuery.Data, ProfileDto> =
        profileResponseMapper
}
