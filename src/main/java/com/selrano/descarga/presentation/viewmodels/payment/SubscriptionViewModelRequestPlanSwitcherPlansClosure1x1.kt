/*
 * Start hook for the plan switcher plans flow. It emits one Resource.Loading before any upstream
 * value, so the collector enters its loading state first.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelRequestPlanSwitcherPlansClosure1x1 :
    suspend (FlowCollector<Resource<List<PlanPickerPlanDto>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<List<PlanPickerPlanDto>>>) {
        collector.emit(Resource.Loading())
    }
}
