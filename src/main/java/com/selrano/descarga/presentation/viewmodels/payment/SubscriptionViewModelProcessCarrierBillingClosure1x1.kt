package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

// Emits a loading state before the carrier billing flow starts.
internal class SubscriptionViewModelProcessCarrierBillingClosure1x1 :
    suspend (FlowCollector<Resource<String>>) -> Unit {
    /**
     * Used as an onStart block, so Loading always reaches the collector before any carrier billing
     * result.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<String>>) {
        collector.emit(Resource.Loading())
    }
}
