/*
 * Returns the configuration repository's client config status flow. The Any? params are ignored,
 * so unlike the other use cases here, a null argument never leads to getDefaultParamError().
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.client_config.ClientConfigDto
import com.selrano.descarga.domain.repositories.ConfigurationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetClientConfigUseCase constructor(
    private val configurationRepository: ConfigurationRepository,
    dispatcher: CoroutineDispatcher
): FlowUseCase<Any?, ClientConfigDto?>(dispatcher) {
    override fun buildRequest(params: Any?): Flow<Resource<ClientConfigDto?>> {
        return configurationRepository.getClientConfigStatus()
    }
}
