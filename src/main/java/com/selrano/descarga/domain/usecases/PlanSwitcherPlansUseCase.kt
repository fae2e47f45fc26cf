/*
 * Fetches the plans that the plan switcher offers for one change direction from
 * SubscriptionRepository, and returns the list inside the repository's Resource flow. The only
 * input is the PlanChangeAvailabilityOptionsDto held in Params.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class PlanSwitcherPlansUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<PlanSwitcherPlansUseCase.Params, List<PlanPickerPlanDto>>(
    dispatcher
) {

    /**
     * A null params yields the default parameter error flow; the result is the repository's list.
     */
    override fun buildRequest(params: Params?): Flow<Resource<List<PlanPickerPlanDto>>> {
        return params?.let {
            // params is a function parameter, so inside let it is smart-cast to non-null and can
            // be read directly instead of through it.
            subscriptionRepository.getPlanSwitcherPlans(params.changeDirection)
        } ?: getDefaultParamError()
    }

    data class Params(
        val changeDirection: PlanChangeAvailabilityOptionsDto
    )
}
