/*
 * Wraps the purchased-subscriptions result flow so that collectors receive Resource values mapped
 * by the repository.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionDataRepositoryGetPurchasedSubscriptionsInlinedMapClosure(
    private val source: Flow<SubscriptionResult<List<PurchaseDto>>>,
    private val repository: SubscriptionDataRepository
) : Flow<Resource<List<PurchaseDto>>> {
    /**
     * Each call collects source anew in the caller's coroutine, so errors from source or mapping
     * surface here.
     */
    override suspend fun collect(collector: FlowCollector<Resource<List<PurchaseDto>>>) =
        source.collect(PurchasedSubscriptionsMapCollector(collector, repository))
}
