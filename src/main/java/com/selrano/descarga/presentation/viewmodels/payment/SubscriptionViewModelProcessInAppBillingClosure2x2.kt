/*
 * Collects the in-app billing flow for one token and maps each resource to view model state or
 * effects. Loading sets the billing state to Loading. Success passes the token and the returned
 * string to acknowledgement. Error raises an error effect, and other resource kinds are ignored.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelProcessInAppBillingClosure2x2(
    private val viewModel: SubscriptionViewModel,
    private val token: String
) : FlowCollector<Resource<String>> {
    override suspend fun emit(resource: Resource<String>) {
        if (resource is Resource.Loading) {
            Timber.tag("SubscriptionViewModel").d("ProcessInAppBilling LOADING")
            viewModel.setState(SubscriptionContract.InAppBillingState.Loading)
        } else if (resource is Resource.Success) {
            Timber.tag("SubscriptionViewModel").d("ProcessInAppBilling SUCCESS")
            // A Success with null data still acknowledges, with an empty string as the second
            // argument.
            viewModel.acknowledgeSubscription(token, resource.data ?: "")
        } else if (resource is Resource.Error) {
            Timber.tag("SubscriptionViewModel")
                .e("ProcessInAppBilling ERROR ${resource.exception.message}")
            // Unlike the change-plan handler, this branch does not reset the state, so an earlier
            // Loading stays set.
            viewModel.setEffect {
                SubscriptionContract.Effect.InAppBillingError(
                    resource.exception.message ?: ""
                )
            }
        }
    }
}
