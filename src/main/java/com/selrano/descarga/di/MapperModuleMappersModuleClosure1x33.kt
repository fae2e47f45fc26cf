/*
 * Implements the Koin definition signature so that a Mapper from ClientConfigQuery.Data to
 * ClientConfigDto can be obtained.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.ClientConfigQuery
import com.selrano.descarga.domain.dtos.client_config.ClientConfigDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x33 :
    (Scope, ParametersHolder) -> Mapper<ClientConfigQuery.Data, ClientConfigDto> {
    /**
     * The arguments are unused; every call yields whatever clientConfigResponseMapper holds.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<ClientConfigQuery.Data, ClientConfigDto> = clientConfigResponseMapper
}
