/*
 * Surfaces the authentication repository's refresh-token stream as a Resource flow of
 * AuthCredentialsDto, taking no input.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetRefreshTokenStateUseCase constructor(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, AuthCredentialsDto>(dispatcher) {

    /**
     * No work of its own and params ignored: each call returns whatever flow onRefreshToken()
     * gives.
     */
    override fun buildRequest(params: Unit?): Flow<Resource<AuthCredentialsDto>> {
        return repository.onRefreshToken()
    }
}
