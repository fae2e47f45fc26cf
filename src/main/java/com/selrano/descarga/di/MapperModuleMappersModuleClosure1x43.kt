/*
 * Hands Koin the mapper that turns ProfileMediaStatusByIdsQuery.Data into
 * ProfileMediaStatusByIdDto, shaped as a Scope-and-parameters function so it fits a definition
 * slot.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.ProfileMediaStatusByIdsQuery
import com.selrano.descarga.domain.dtos.continue_watching.ProfileMediaStatusByIdDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x43 :
    Function2<Scope, ParametersHolder, Mapper<ProfileMediaStatusByIdsQuery.Data, ProfileMediaStatusByIdDto>> {
    /**
     * The body looks nothing up in the scope and only reads profileMediaStatusByIdResponseMapper.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<ProfileMediaStatusByIdsQuery.Data, ProfileMediaStatusByIdDto> =
        profileMediaStatusByIdResponseMapper
}
