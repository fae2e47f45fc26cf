/*
 * Reads the user's subscription from its repository as a flow of Resource-wrapped values, and the
 * DTO type is nullable, so consumers must handle a null payload.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.subscription.UserSubscriptionDto
import com.selrano.descarga.domain.repositories.UserSubscriptionRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetUserSubscriptionUseCase(
    private val userSubscriptionRepository: UserSubscriptionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Any?, UserSubscriptionDto?>(dispatcher) {
    
    /**
     * The return type is stated explicitly, and params is ignored, so any value, including null,
     * produces the same repository request.
     */
    override fun buildRequest(params: Any?): Flow<Resource<UserSubscriptionDto?>> =
        userSubscriptionRepository.getUserSubscription()
}
