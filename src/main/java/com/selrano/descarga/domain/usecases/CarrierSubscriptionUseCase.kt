/*
 * Creates a carrier subscription. buildRequest forwards the four Params fields by name to
 * SubscriptionRepository.createCarrierSubscription and returns its Resource<String?> flow. The
 * dispatcher is only handed on to FlowUseCase.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class CarrierSubscriptionUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<CarrierSubscriptionUseCase.Params, String?>(dispatcher) {

    /**
     * Fields are var, so an instance can be changed after it is built. additionalData defaults to
     * null and is forwarded as null when omitted.
     */
    data class Params(
        var planId: String,
        var token: String,
        var source: IAPSources,
        var additionalData: Map<String, String>? = null
    )

    override fun buildRequest(params: Params?): Flow<Resource<String?>> {

        /**
         * Null params never reach the repository; getDefaultParamError() supplies the flow
         * instead.
         */
        return params?.let { inputParams ->
            subscriptionRepository.createCarrierSubscription(
                planId = inputParams.planId,
                token = inputParams.token,
                source = inputParams.source,
                additionalData = inputParams.additionalData
            )
        } ?: getDefaultParamError()
    }

}
