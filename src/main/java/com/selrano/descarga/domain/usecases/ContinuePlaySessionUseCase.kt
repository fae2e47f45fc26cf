/*
 * Continues a play session through AuthenticationRepository. buildRequest passes the session id
 * and the VideoPlaySessionDto to continuePlaySession and returns its Resource<PlaySessionDto?>
 * flow.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.continue_watching.PlaySessionDto
import com.selrano.descarga.domain.dtos.continue_watching.VideoPlaySessionDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ContinuePlaySessionUseCase(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
): FlowUseCase<ContinuePlaySessionUseCase.Params, PlaySessionDto?>(dispatcher) {

    data class Params(
        val sessionId: String,
        val videoPlaySession: VideoPlaySessionDto
    )

    override fun buildRequest(params: Params?): Flow<Resource<PlaySessionDto?>> {
       /**
        * Null params skip the repository, and getDefaultParamError() supplies the flow instead, so
        * a flow is returned in both cases.
        */
       return params?.let {
            repository.continuePlaySession(it.sessionId, it.videoPlaySession)
        } ?: getDefaultParamError()
    }
}
