/*
 * Turns a refresh token carried in Params into the authentication repository's refresh flow of
 * Resource-wrapped credentials, passing the dispatcher straight to the FlowUseCase base.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class RefreshTokenAnonymousUserUseCase constructor(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<RefreshTokenAnonymousUserUseCase.Params, AuthCredentialsDto>(dispatcher) {
    override fun buildRequest(params: Params?): Flow<Resource<AuthCredentialsDto>> {
        // A null Params never reaches the repository; the elvis branch returns the base class's
        // default parameter error flow instead.
        return params?.let {
           repository.refreshToken(it.refreshToken)
        } ?: getDefaultParamError()
    }

    data class Params(
        val refreshToken: String
    )
}
