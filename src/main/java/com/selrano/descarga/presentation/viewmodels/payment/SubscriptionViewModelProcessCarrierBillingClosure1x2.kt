/*
 * Acts as the collector for the carrier billing flow, turning each resource into a carrier-billing
 * state on the view model and, on failure, into an error effect as well.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelProcessCarrierBillingClosure1x2(private val model: SubscriptionViewModel) :
    FlowCollector<Resource<String?>> {
    override suspend fun emit(value: Resource<String?>) {
        when (value) {
            is Resource.Loading -> {
                Timber.tag("SubscriptionViewModel").d("ProcessCarrierBilling LOADING")
                model.setState(SubscriptionContract.CarrierBillingState.Loading)
            }
            is Resource.Success -> {
                Timber.tag("SubscriptionViewModel").d("ProcessCarrierBilling SUCCESS")
                // Success data may be null because the flow carries String?, and it is forwarded
                // unchanged.
                model.setState(SubscriptionContract.CarrierBillingState.Success(value.data))
            }
            is Resource.Error -> {
                Timber.tag("SubscriptionViewModel").e("ProcessCarrierBilling ERROR ${value.exception.message}")
                // On error the effect is set before the state becomes Error; a null exception
                // message is sent as an empty string.
                model.setEffect {
                    SubscriptionContract.Effect.CarrierBillingError(value.exception.message ?: "")
                }
                model.setState(SubscriptionContract.CarrierBillingState.Error)
            }
            // Nothing arrived: the last state stays
            is Resource.Empty -> Unit
        }
    }
}
