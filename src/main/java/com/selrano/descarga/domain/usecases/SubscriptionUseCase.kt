/*
 * Fetches the subscription plan from the subscription repository as a flow of Resource-wrapped
 * SubscriptionDto, with Any as its parameter type.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SubscriptionUseCase constructor(
    private val subscriptionRepository: SubscriptionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Any, SubscriptionDto>(dispatcher) {
    override fun buildRequest(params: Any?): Flow<Resource<SubscriptionDto>> {
        // The argument's value is never read, but it must be non-null: a null argument returns the
        // default parameter error flow instead of the plan.
        return params?.let {
            subscriptionRepository.getSubscriptionPlan()
        } ?: getDefaultParamError()
    }
}
