/*
 * Asks the subscription repository for product details as a flow of strings, and takes no input,
 * so its parameter type is Unit.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetSubscriptionProductDetailsUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<String>>(dispatcher) {

    /**
     * params.let, not ?.let, runs even when params is null, so the repository is always called.
     */
    override fun buildRequest(params: Unit?) = params.let {
        subscriptionRepository.getProductDetails()
    }
}
