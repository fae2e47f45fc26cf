/*
 * Asks the authentication repository to start a password reset for an email and returns the
 * outcome as a Resource<Boolean> flow.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ForgotPasswordUseCase(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher,
): FlowUseCase<ForgotPasswordUseCase.Params, Boolean>(dispatcher) {
    data class Params(
        val email: String
    )

    /**
     * Null params give getDefaultParamError() with no repository call. The email is forwarded as
     * given, with no check here.
     */
    override fun buildRequest(params: Params?): Flow<Resource<Boolean>> {
        return params?.let {
            repository.forgotPassword(
                email = it.email,
            )
        } ?: getDefaultParamError()
    }
}
