/*
 * Maps each string result of the change-plan acknowledgement onto the view model: Loading and
 * Success replace the change-plan state, Error raises an AcknowledgementError effect and leaves
 * the state as it was, Empty does nothing.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelAcknowledgeChangePlanSubscriptionClosure1x2(
    private val viewModel: SubscriptionViewModel
) : FlowCollector<Resource<String>> {
    override suspend fun emit(response: Resource<String>) {
        when (response) {
            is Resource.Loading -> {
                viewModel.setState(SubscriptionContract.ChangePlanState.Loading)
            }
            is Resource.Success -> {
                // The response text is not used; the success state only records isPantaya() as
                // read when success arrives.
                viewModel.setState(SubscriptionContract.ChangePlanState.Success(viewModel.isPantaya()))
            }
            is Resource.Error -> {
                // A null error code is sent as an empty string.
                viewModel.setEffect { SubscriptionContract.Effect.AcknowledgementError(response.errorCode ?: "") }
            }
            // Nothing arrived: the last state stays
            is Resource.Empty -> Unit
        }
    }
}
