/*
 * Maps each string result of the subscription acknowledgement onto the in-app billing state of the
 * view model, following the same pattern as the change-plan collector but tagging success with the
 * transaction id fixed at construction.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelAcknowledgeSubscriptionClosure1x2(
    private val viewModel: SubscriptionViewModel,
    private val transactionId: String
) : FlowCollector<Resource<String>> {
    override suspend fun emit(response: Resource<String>) {
        when (response) {
            is Resource.Loading -> {
                viewModel.setState(SubscriptionContract.InAppBillingState.Loading)
            }
            is Resource.Success -> {
                // The response text is ignored; the transactionId comes from the constructor, so
                // one collector instance belongs to one transaction.
                viewModel.setState(
                    SubscriptionContract.InAppBillingState.Success(
                        viewModel.isPantaya(),
                        transactionId
                    )
                )
            }
            is Resource.Error -> {
                // Errors only raise an effect, so the billing state keeps its last value, and a
                // null code becomes an empty string.
                viewModel.setEffect { SubscriptionContract.Effect.AcknowledgementError(response.errorCode ?: "") }
            }
            // Nothing arrived: the last state stays
            is Resource.Empty -> Unit
        }
    }
}
