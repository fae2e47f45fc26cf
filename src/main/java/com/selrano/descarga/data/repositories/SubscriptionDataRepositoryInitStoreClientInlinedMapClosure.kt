/*
 * Exposes the store-client setup result flow as Resource values, mapping each one through the
 * repository.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionDataRepositoryInitStoreClientInlinedMapClosure(
    private val source: Flow<SubscriptionResult<Unit>>,
    private val repository: SubscriptionDataRepository
) : Flow<Resource<Unit>> {
    /**
     * Completes when source completes; a Unit result still yields one Resource per element.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) =
        source.collect(StoreClientMapCollector(collector, repository))
}
