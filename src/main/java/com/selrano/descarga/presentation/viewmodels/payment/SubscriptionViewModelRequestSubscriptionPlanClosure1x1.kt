/*
 * Start hook for the subscription plan flow. It emits one Resource.Loading before any upstream
 * value, so the collector shows loading first.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelRequestSubscriptionPlanClosure1x1 :
    suspend (FlowCollector<Resource<SubscriptionDto>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<SubscriptionDto>>) {
        collector.emit(Resource.Loading())
    }
}
