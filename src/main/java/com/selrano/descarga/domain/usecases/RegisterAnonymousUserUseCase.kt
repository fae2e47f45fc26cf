/*
 * Passes a refresh token, email and password from Params to the authentication repository's
 * registerUser flow, which emits Resource-wrapped credentials.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class RegisterAnonymousUserUseCase(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<RegisterAnonymousUserUseCase.Params, AuthCredentialsDto>(dispatcher) {
    override fun buildRequest(params: Params?): Flow<Resource<AuthCredentialsDto>> {
        // The three fields go in the order refresh token, email, password; without Params the
        // repository is skipped and the default parameter error flow is returned.
        return params?.let {
            repository.registerUser(it.refreshToken, it.email, it.password)
        } ?: getDefaultParamError()
    }

    data class Params(
        val refreshToken: String,
        val email: String,
        val password: String
    )
}
