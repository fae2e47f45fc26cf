/*
 * Gives Koin the mapper that turns AvailableProfileIconColorsQuery.Data into a list of
 * AvailableProfileIconColorDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.AvailableProfileIconColorsQuery
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a (Scope, ParametersHolder) function, it serves as the Koin definition body for this binding.
 */
internal object MapperModuleMappersModuleClosure1x66 : (Scope, ParametersHolder) -> Mapper<AvailableProfileIconColorsQuery.Data, List<AvailableProfileIconColorDto>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<AvailableProfileIconColorsQuery.Data, List<AvailableProfileIconColorDto>> {
        // Nothing from the container or the caller's parameters is consulted; the result is
        // profileColoMapper.
        return profileColoMapper
    }
}
