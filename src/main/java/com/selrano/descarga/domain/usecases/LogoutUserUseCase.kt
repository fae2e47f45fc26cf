/*
 * Passes a refresh token to AuthenticationRepository.logoutUser and returns its Resource<String>
 * flow; a null Params returns getDefaultParamError() without calling the repository.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class LogoutUserUseCase(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<LogoutUserUseCase.Params, String>(dispatcher) {
    override fun buildRequest(params: Params?): Flow<Resource<String>> {
        params?.let {
            // The token is not checked here, so an empty one is forwarded unchanged.
            return repository.logoutUser(
                refreshToken = it.refreshToken
            )
        } ?: return getDefaultParamError()
    }

    data class Params(
        val refreshToken: String,
    )
}
