package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a loading resource before the in-app billing flow starts.
 */
internal class SubscriptionViewModelProcessInAppBillingClosure2x1 :
    suspend (FlowCollector<Resource<String>>) -> Unit {
    /**
     * Used with onStart, so the view enters loading before the first upstream value.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<String>>) {
        collector.emit(Resource.Loading())
    }
}
