/*
 * Lazily maps the product-details result flow to Resource values; nothing runs until collect is
 * called, and each collect starts a fresh collection of the source.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionDataRepositoryGetProductDetailsInlinedMapClosure(
    private val source: Flow<SubscriptionResult<List<String>>>,
    private val repository: SubscriptionDataRepository
) : Flow<Resource<List<String>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<String>>>) =
        source.collect(ProductDetailsMapCollector(collector, repository))
}
