/*
 * Turns each subscription plan Resource into view model state and effects. Loading sets the
 * loading state. Empty, a Success with no planPicker plans, and Error each set an error state and
 * emit LoadSubscriptionPlanError. Any other Success stores the whole SubscriptionDto. Unlike the
 * plan switcher collector, the emptiness check looks at the nested plan list.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelRequestSubscriptionPlanClosure1x2(
    private val viewModel: SubscriptionViewModel
) : FlowCollector<Resource<SubscriptionDto>> {
    override suspend fun emit(value: Resource<SubscriptionDto>) {
        // Resource variants not matched here fall to the empty else branch, leaving state and
        // effects untouched.
        when (value) {
            is Resource.Loading -> {
                viewModel.setState(SubscriptionContract.SubscriptionRequestState.Loading)
            }

            is Resource.Empty -> {
                // Empty becomes an error state plus an effect carrying HTTP_BAD_REQUEST as the
                // string "400".
                val errorMsg = "Subscription list is empty"
                Timber.tag("SubscriptionViewModel").d(errorMsg)
                viewModel.setState(SubscriptionContract.SubscriptionRequestState.Error(errorMsg))
                viewModel.setEffect {
                    SubscriptionContract.Effect.LoadSubscriptionPlanError(HttpsURLConnection.HTTP_BAD_REQUEST.toString())
                }
            }

            is Resource.Success -> {
                // Only planPicker.plans is checked. A DTO with no plans is handled like
                // Resource.Empty, whatever its other fields hold.
                if (value.data.planPicker.plans.isEmpty()) {
                    val errorMsg = "Subscription plan list is empty"
                    Timber.tag("SubscriptionViewModel").d(errorMsg)
                    viewModel.setState(SubscriptionContract.SubscriptionRequestState.Error(errorMsg))
                    viewModel.setEffect {
                        SubscriptionContract.Effect.LoadSubscriptionPlanError(HttpsURLConnection.HTTP_BAD_REQUEST.toString())
                    }
                } else {
                    // Only the first plan's id is logged; the list is known to be non-empty at
                    // this point.
                    Timber.tag("SubscriptionViewModel").d(
                        "Subscription list success %s",
                        value.data.planPicker.plans.firstOrNull()?.planId
                    )
                    viewModel.setState(SubscriptionContract.SubscriptionRequestState.Success(value.data))
                }
            }

            is Resource.Error -> {
                Timber.tag("SubscriptionViewModel").e("Subscription list error")
                // A null exception message becomes an empty string in both the error state and the
                // effect.
                viewModel.setState(SubscriptionContract.SubscriptionRequestState.Error(value.exception.message ?: ""))
                viewModel.setEffect {
                    SubscriptionContract.Effect.LoadSubscriptionPlanError(value.exception.message ?: "")
                }
            }

            else -> {
            }
        }

    }
}
