/*
 * A Koin definition for the Mapper from SportsEventByIdQuery.Data to SportsEventDto. It returns
 * the top-level sportsResponseMapper each time.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.SportsEventByIdQuery
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x25 : (Scope, ParametersHolder) -> Mapper<SportsEventByIdQuery.Data, SportsEventDto> {
    /**
     * Neither argument is read, so injection-time parameters have no influence on the result.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Mapper<SportsEventByIdQuery.Data, SportsEventDto> {
        return sportsResponseMapper
    }
}
