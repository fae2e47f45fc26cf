/*
 * Requests device authorization from the authentication repository as a flow of resources.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.auth.AuthorizeDeviceDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class AuthorizeDeviceUseCase(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Any, AuthorizeDeviceDto>(dispatcher) {
    override fun buildRequest(params: Any?): Flow<Resource<AuthorizeDeviceDto>> {
        // Params are ignored, so any value, including null, yields the same request.
        return repository.authorizeDevice()
    }
}
