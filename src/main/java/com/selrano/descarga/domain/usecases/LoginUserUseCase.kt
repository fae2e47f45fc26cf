/*
 * Turns an email and password into the repository's login flow of Resource<LoginDto>, or into the
 * inherited default parameter error when no Params are given.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.auth.LoginDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class LoginUserUseCase(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<LoginUserUseCase.Params, LoginDto>(dispatcher) {
    override fun buildRequest(params: Params?): Flow<Resource<LoginDto>> {
        params?.let {
            // Both strings go through without checks, so empty or blank values reach the
            // repository as they are.
            return repository.login(
                email = it.email,
                password = it.password
            )
        } ?: return getDefaultParamError()
    }

    data class Params(
        val email: String,
        val password: String,
    )
}
