/*
 * Handles each result of the purchased-subscriptions query in two stages. Success first updates
 * userHasPurchases and always sends a PurchasedItemsSuccess effect. The rest then runs only while
 * the view model has plan ids, where Loading, Success and Error drive the restore state, the
 * stored purchase list and the error effect.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelGetPurchasedSubscriptionsClosure1x2(
    private val viewModel: SubscriptionViewModel
) : FlowCollector<Resource<out List<PurchaseDto>>> {
    override suspend fun emit(response: Resource<out List<PurchaseDto>>) {
        if (response is Resource.Success) {
            // This and the effect run before the plan-id check, so a purchase list is reported
            // even when no plans are loaded.
            viewModel.userHasPurchases = response.data.isNotEmpty()
            viewModel.setEffect { SubscriptionContract.Effect.PurchasedItemsSuccess("", response.data) }
        }
        // With no plan ids, a Success with two purchases still sets userHasPurchases to true and
        // sends the effect, but purchasedSubscriptions keeps its old value and Loading or Error
        // change nothing.
        if (viewModel.availablePlanIds.isEmpty()) return

        Timber.tag("SubscriptionViewModel").d("getPurchasedSubscriptions collect=%s", response::class.simpleName)
        when (response) {
            is Resource.Loading -> {
                viewModel.setState(SubscriptionContract.RestoreSubscriptionState.Loading)
            }
            is Resource.Success -> {
                viewModel.purchasedSubscriptions = response.data
                Timber.tag("SubscriptionViewModel").d("onPurchasedSubscriptionsSuccess - purchasedSubscriptions = %s", viewModel.purchasedSubscriptions)
                viewModel.handleSubscriptionStatesAfterStoreInit()
            }
            is Resource.Error -> {
                Timber.tag("SubscriptionViewModel").e("onPurchasedSubscriptionsError - code =%s", response.errorCode)
                // Only a NORMAL purchase type clears the stored list on error; any other type
                // keeps the previous purchases while the error effect is still sent.
                if (viewModel.currentPurchaseType == SubscriptionViewModel.PurchaseType.NORMAL) {
                    viewModel.purchasedSubscriptions = listOf()
                }
                viewModel.setEffect { SubscriptionContract.Effect.PurchaseError(response.errorCode ?: "") }
            }
            // Nothing arrived: the last state stays
            is Resource.Empty -> Unit
        }
    }
}
