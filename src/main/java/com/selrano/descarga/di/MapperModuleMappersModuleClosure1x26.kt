/*
 * Supplies a Mapper from SportsEventRealmEntity to SportsEventDto through Koin's definition
 * signature, (Scope, ParametersHolder) -> T.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.entities.SportsEventRealmEntity
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x26 :
    (Scope, ParametersHolder) -> Mapper<SportsEventRealmEntity, SportsEventDto> {
    /**
     * Ignores both the scope and the parameters and returns sportsDatabaseMapper, which is
     * declared elsewhere in this package.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<SportsEventRealmEntity, SportsEventDto> = sportsDatabaseMapper
}
