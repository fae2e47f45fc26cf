/*
 * Emits a single Resource.Loading, typed for a list of product ids, into the given collector and
 * returns without emitting anything else.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelGetSubscriptionProductDetailsClosure1x1 :
    suspend (FlowCollector<Resource<out List<String>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<out List<String>>>) {
        collector.emit(Resource.Loading())
    }
}
