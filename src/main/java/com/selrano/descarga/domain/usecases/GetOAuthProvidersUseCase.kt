/*
 * Returns the outbound authentication provider list from AuthenticationRepository as a
 * FlowUseCase.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.auth.OAuthProvidersListDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetOAuthProvidersUseCase(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Any, OAuthProvidersListDto>(dispatcher) {

    override fun buildRequest(params: Any?): Flow<Resource<OAuthProvidersListDto>> {
        // params is typed Any and never read, so any value, including null, yields the same
        // getOutboundAuthProviders flow.
        return repository.getOutboundAuthProviders()
    }

}
