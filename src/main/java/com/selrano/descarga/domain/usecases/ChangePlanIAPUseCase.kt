/*
 * Requests a plan change for an in-app purchase. buildRequest hands all six Params fields by name
 * to SubscriptionRepository.changePlanIap and returns that flow. When params is null it returns
 * getDefaultParamError() instead.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.SourceSubscriptionDto
import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ChangePlanIAPUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<ChangePlanIAPUseCase.Params, String?>(dispatcher) {

    /**
     * Every field is required and non-null. changeDirection and source are typed DTOs, and the
     * other four are plain strings passed through unchanged.
     */
    data class Params(
        val changeDirection: PlanChangeAvailabilityOptionsDto,
        val planId: String,
        val previousToken: String,
        val source: SourceSubscriptionDto,
        val sourceSku: String,
        val token: String
    )

    override fun buildRequest(params: Params?): Flow<Resource<String?>> {
        /**
         * Named arguments bind each field to its parameter by name. Reordering changePlanIap's
         * parameters therefore cannot silently swap planId, previousToken, sourceSku and token,
         * which are all Strings.
         */
        return params?.let { input ->
            subscriptionRepository.changePlanIap(
                changeDirection = input.changeDirection,
                planId = input.planId,
                previousToken = input.previousToken,
                source = input.source,
                sourceSku = input.sourceSku,
                token = input.token
            )
        } ?: getDefaultParamError()
    }

}
