/*
 * Starts a play session by passing a SubscriptionType directly as the parameter to the
 * authentication repository, returning its flow of Resource-wrapped PlaySessionDto; a null type
 * gives the default parameter error flow.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.SubscriptionType
import com.selrano.descarga.domain.dtos.continue_watching.PlaySessionDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class StartPlaySessionUseCase(
    private val repository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher
): FlowUseCase<SubscriptionType, PlaySessionDto>(dispatcher) {
    override fun buildRequest(params: SubscriptionType?): Flow<Resource<PlaySessionDto>> {
        return params?.let {
            // The log runs when buildRequest is invoked, before the repository call, not when the
            // returned flow is later collected.
            Timber.d("StartPlaySession usecase sending: $it")
            repository.startPlaySession(it)
        } ?: getDefaultParamError()
    }
}
