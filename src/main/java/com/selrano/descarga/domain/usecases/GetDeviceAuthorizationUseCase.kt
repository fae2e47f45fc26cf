/*
 * Requests device authorization credentials from the authentication repository for a string
 * parameter and returns them as a Resource flow.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetDeviceAuthorizationUseCase(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<String, AuthCredentialsDto>(dispatcher) {

    /**
     * A null string falls back to getDefaultParamError(), but an empty string is not null and
     * still goes on to the repository.
     */
    override fun buildRequest(params: String?): Flow<Resource<AuthCredentialsDto>> =
        params?.run {
            // Inside run, this is the params string, already known to be non-null.
            repository.getDeviceAuthorization(this)
        } ?: getDefaultParamError()
}
