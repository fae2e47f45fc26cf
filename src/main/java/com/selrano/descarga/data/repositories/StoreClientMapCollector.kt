package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

// Maps each SubscriptionResult to a Resource through the repository before passing it on.
class StoreClientMapCollector(
    private val downstream: FlowCollector<Resource<Unit>>,
    private val repository: SubscriptionDataRepository
) : FlowCollector<SubscriptionResult<Unit>> {
    /**
     * Emits one mapped value per upstream value, in order, and suspends while downstream handles
     * it.
     */
    override suspend fun emit(value: SubscriptionResult<Unit>) {
        downstream.emit(repository.mapToResource(value))
    }
}
