/*
 * Emits a single Resource.Loading, typed for a list of purchases, into the given collector and
 * returns without emitting anything else.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelGetPurchasedSubscriptionsClosure1x1 :
    suspend (FlowCollector<Resource<out List<PurchaseDto>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<out List<PurchaseDto>>>) {
        collector.emit(Resource.Loading())
    }
}
