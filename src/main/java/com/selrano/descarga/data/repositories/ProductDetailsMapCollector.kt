package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

// Maps each SubscriptionResult to a Resource through the repository before passing it on.
class ProductDetailsMapCollector(
    private val downstream: FlowCollector<Resource<List<String>>>,
    private val repository: SubscriptionDataRepository
) : FlowCollector<SubscriptionResult<List<String>>> {
    /**
     * Emits exactly one mapped value for each upstream value, in the same order, and suspends
     * until downstream has taken it.
     */
    override suspend fun emit(value: SubscriptionResult<List<String>>) {
        downstream.emit(repository.mapToResource(value))
    }
}
