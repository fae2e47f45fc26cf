/*
 * Turns each plan switcher plans Resource into view model state and one-off effects. Loading sets
 * the loading state. Empty, a Success with an empty list, and Error each set an error state and
 * then push a LoadPlanSwitcherPlansError effect. A non-empty Success stores the list in the
 * success state.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionViewModelRequestPlanSwitcherPlansClosure1x2(
    private val viewModel: SubscriptionViewModel
) : FlowCollector<Resource<List<PlanPickerPlanDto>>> {
    override suspend fun emit(value: Resource<List<PlanPickerPlanDto>>) {
        // Resource variants not matched here fall to the empty else branch and change neither
        // state nor effects.
        when (value) {
            is Resource.Loading -> {
                viewModel.setState(SubscriptionContract.PlanSwitcherPlansRequestState.Loading)
            }

            is Resource.Empty -> {
                // Resource.Empty counts as a bad request, so the effect carries HTTP_BAD_REQUEST
                // as the string "400" rather than this message.
                val errorMsg = "Plan switcher Subscription list is empty"
                Timber.tag("SubscriptionViewModel").d(errorMsg)
                viewModel.setState(SubscriptionContract.PlanSwitcherPlansRequestState.Error(errorMsg))
                viewModel.setEffect {
                    SubscriptionContract.Effect.LoadPlanSwitcherPlansError(HttpsURLConnection.HTTP_BAD_REQUEST.toString())
                }
            }

            is Resource.Success -> {
                // An empty Success list is handled exactly like Resource.Empty; only the log text
                // differs. The success state therefore never holds an empty list.
                if (value.data.isEmpty()) {
                    val errorMsg = "Plan switcher Subscription plan list is empty"
                    Timber.tag("SubscriptionViewModel").d(errorMsg)
                    viewModel.setState(SubscriptionContract.PlanSwitcherPlansRequestState.Error(errorMsg))
                    viewModel.setEffect {
                        SubscriptionContract.Effect.LoadPlanSwitcherPlansError(HttpsURLConnection.HTTP_BAD_REQUEST.toString())
                    }
                } else {
                    // The whole plan list is formatted into the debug log through %s.
                    Timber.tag("SubscriptionViewModel").d(
                        "Plan switcher Subscription list success %s",
                        value.data
                    )
                    viewModel.setState(SubscriptionContract.PlanSwitcherPlansRequestState.Success(value.data))
                }
            }

            is Resource.Error -> {
                Timber.tag("SubscriptionViewModel").e("Plan switcher Subscription list error")
                // The same exception message feeds both the error state and the effect. A null
                // message becomes an empty string in both.
                viewModel.setState(SubscriptionContract.PlanSwitcherPlansRequestState.Error(value.exception.message ?: ""))
                viewModel.setEffect {
                    SubscriptionContract.Effect.LoadPlanSwitcherPlansError(value.exception.message ?: "")
                }
            }

            else -> {}
        }
    }
}
