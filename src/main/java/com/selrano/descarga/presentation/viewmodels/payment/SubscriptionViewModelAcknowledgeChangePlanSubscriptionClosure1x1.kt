/*
 * Emits a single Resource.Loading into the collector it is given and returns, with no other values
 * and no check on the collector.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelAcknowledgeChangePlanSubscriptionClosure1x1 :
    suspend (FlowCollector<Resource<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<String>>) {
        collector.emit(Resource.Loading())
    }
}
