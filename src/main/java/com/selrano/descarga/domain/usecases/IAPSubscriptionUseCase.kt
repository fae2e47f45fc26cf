/*
 * Creates an in-app purchase subscription. Params carries the plan id, purchase token, purchase
 * source and optional extra key-value data, and buildRequest hands them in that order to
 * SubscriptionRepository.createIAPSubscription, whose flow yields a Resource of String.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class IAPSubscriptionUseCase (
    private val subscriptionRepository: SubscriptionRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<IAPSubscriptionUseCase.Params, String>(dispatcher) {
    data class Params(
        var planId: String,
        var token:String,
        var source: IAPSources,
        var additionalData: Map<String,String>? = null,
    )

    /**
     * A null Params returns getDefaultParamError, while a null additionalData is passed through as
     * null.
     */
    override fun buildRequest(params: Params?): Flow<Resource<String>> {
        return params?.let {
            subscriptionRepository.createIAPSubscription(
                it.planId,
                it.token,
                it.source,
                it.additionalData)
        } ?: getDefaultParamError()
    }
}
