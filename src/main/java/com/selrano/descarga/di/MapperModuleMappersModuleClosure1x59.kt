/*
 * Supplies a Koin definition body that hands out the mapper turning AccountInfoResponse into
 * AccountInfoDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.remote.responses.izzi.AccountInfoResponse
import com.selrano.descarga.domain.dtos.izzi.AccountInfoDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As an object of function type over Scope and ParametersHolder, it can stand wherever Koin
 * expects a definition lambda.
 */
internal object MapperModuleMappersModuleClosure1x59 : (Scope, ParametersHolder) -> Mapper<AccountInfoResponse, AccountInfoDto> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<AccountInfoResponse, AccountInfoDto> {
        // Both arguments go unused, so the result rests only on accountInfoResponseMapper.
        return accountInfoResponseMapper
    }
}
