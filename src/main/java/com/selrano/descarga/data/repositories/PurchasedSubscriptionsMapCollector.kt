/*
 * Adapts purchase results for Resource collectors, one output per input; the
 * purchased-subscriptions mapping flow wraps each of its collectors in this class.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

// Maps each SubscriptionResult to a Resource through the repository before passing it on.
class PurchasedSubscriptionsMapCollector(
    private val downstream: FlowCollector<Resource<List<PurchaseDto>>>,
    private val repository: SubscriptionDataRepository
) : FlowCollector<SubscriptionResult<List<PurchaseDto>>> {
    /**
     * Returns only after downstream has handled the mapped value, so values pass through strictly
     * in order.
     */
    override suspend fun emit(value: SubscriptionResult<List<PurchaseDto>>) {
        downstream.emit(repository.mapToResource(value))
    }
}
