/*
 * Looks up account info from IzziRepository, using the raw String argument itself as the request
 * parameter.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.izzi.AccountInfoDto
import com.selrano.descarga.domain.repositories.IzziRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetIzziAccountInfoUseCase(
    private val izziRepository: IzziRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<String, AccountInfoDto>(dispatcher) {

    override fun buildRequest(params: String?): Flow<Resource<AccountInfoDto>> {
        // A null string short-circuits to getDefaultParamError(); an empty string is not rejected
        // here and goes to the repository.
        return params?.let { izziRepository.getAccountInfo(params) } ?: getDefaultParamError()
    }

}
