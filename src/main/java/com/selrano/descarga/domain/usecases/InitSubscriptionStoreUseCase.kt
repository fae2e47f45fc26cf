/*
 * Starts the subscription store client for a user and a list of plan ids through
 * SubscriptionRepository.initStoreClient, exposing its outcome as a flow of Resource<Unit> with no
 * payload.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class InitSubscriptionStoreUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<InitSubscriptionStoreUseCase.Params, Unit>(dispatcher) {

    data class Params(
        val userId:String,
        val planIds: List<String>
    )

    /**
     * Null params skip the repository and return getDefaultParamError.
     */
    override fun buildRequest(params: Params?): Flow<Resource<Unit>> {
        return params?.let {
            subscriptionRepository.initStoreClient(it.userId, it.planIds)
        } ?: getDefaultParamError()
    }
}
