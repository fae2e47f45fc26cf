/*
 * Exposes purchased subscriptions as a Resource flow taken straight from SubscriptionRepository,
 * with the dispatcher passed on to FlowUseCase.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetPurchasedSubscriptionsUseCase constructor(
    private val subscriptionRepository: SubscriptionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<PurchaseDto>>(dispatcher) {

    /**
     * Params is Unit and is ignored, so null and Unit both lead to the same repository call, with
     * no default-param error path.
     */
    override fun buildRequest(params: Unit?): Flow<Resource<List<PurchaseDto>>> {
        return subscriptionRepository.getPurchasedSubscriptions()
    }
}
