/*
 * Provides Koin with the mapper that converts ProfilesListQuery.Data into a list of ProfileDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.ProfilesListQuery
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * An object of this function type serves as the Koin definition body for that mapper binding.
 */
internal object MapperModuleMappersModuleClosure1x61 : (Scope, ParametersHolder) -> Mapper<ProfilesListQuery.Data, List<ProfileDto>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<ProfilesListQuery.Data, List<ProfileDto>> {
        // Ignores both arguments and returns profileListResponseMapper as it stands.
        return profileListResponseMapper
    }
}
