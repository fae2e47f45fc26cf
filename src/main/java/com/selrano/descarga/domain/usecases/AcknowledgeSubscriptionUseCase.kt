/*
 * Wraps SubscriptionRepository.acknowledgeSubscription as a FlowUseCase running on the given
 * dispatcher. A null Params yields the base class's getDefaultParamError() flow.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class AcknowledgeSubscriptionUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<AcknowledgeSubscriptionUseCase.Params, String>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<String>> {
        // The destructuring follows the declaration order of Params. Both fields are String, so
        // reordering them would silently swap token and transactionId.
        return params?.let { (token, transactionId) ->
            subscriptionRepository.acknowledgeSubscription(
                token = token,
                transactionId = transactionId
            )
        } ?: getDefaultParamError()
    }

    data class Params(
        var token: String,
        var transactionId: String
    )

}
