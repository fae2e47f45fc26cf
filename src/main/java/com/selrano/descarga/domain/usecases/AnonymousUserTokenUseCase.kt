/*
 * Creates an anonymous user for an install id through the authentication repository, and
 * separately exposes the stored user credentials as a flow.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class AnonymousUserTokenUseCase(
    private val repository: AuthenticationRepository,
    private val dispatcher: CoroutineDispatcher
) : FlowUseCase<AnonymousUserTokenUseCase.Params, AuthCredentialsDto>(dispatcher = dispatcher) {

    /**
     * Runs the upstream credentials flow on the injected dispatcher.
     */
    fun userCredentials() = repository.userCredentials().flowOn(dispatcher)

    override fun buildRequest(params: Params?): Flow<Resource<AuthCredentialsDto>> {
        // Null params skip the repository and return getDefaultParamError() instead.
        return params?.let { repository.createAnonymousUser(params.installId) } ?: getDefaultParamError()
    }

    data class Params(val installId: String)

}
