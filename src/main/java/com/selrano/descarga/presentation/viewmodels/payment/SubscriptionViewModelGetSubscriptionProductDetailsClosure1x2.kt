/*
 * Records which product ids the store offers and reacts to failures of that lookup. Success stores
 * the list and hands control to handleSubscriptionStatesAfterStoreInit, Error raises a
 * SubscriptionDetailsError effect, and other results are ignored.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelGetSubscriptionProductDetailsClosure1x2(
    private val viewModel: SubscriptionViewModel
) : FlowCollector<Resource<out List<String>>> {
    override suspend fun emit(response: Resource<out List<String>>) {
        // No plan ids means every result, Success included, is dropped here.
        if (viewModel.availablePlanIds.isEmpty()) return
        when (response) {
            is Resource.Success -> {
                viewModel.productsAvailableInStore = response.data
                viewModel.handleSubscriptionStatesAfterStoreInit()
            }
            is Resource.Error -> {
                Timber.tag("SubscriptionViewModel").e("onSubscriptionDetailsFail - code = %s", response.errorCode)
                // A USER_CANCELED error keeps the previous product list, while any other code
                // empties it; the effect below is sent in both cases.
                if (response.errorCode != SubscriptionResult.IabErrorCode.USER_CANCELED.name) {
                    viewModel.productsAvailableInStore = listOf()
                }
                viewModel.setEffect { SubscriptionContract.Effect.SubscriptionDetailsError(response.errorCode ?: "") }
            }
            else -> {}
        }
    }
}
