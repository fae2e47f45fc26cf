/*
 * Runs the change-plan use case with the change direction, plan, previous and new tokens, source
 * and source SKU, and drives the view model from each resource it emits. A Loading resource is
 * placed in front of the flow, so the state becomes Loading before the use case produces anything.
 * Success hands the new token to acknowledgement. Error raises an effect and resets the state.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.SourceSubscriptionDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.ChangePlanIAPUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

/**
 * Runs the change-plan use case and maps its resources to view model state and effects.
 */
internal class SubscriptionViewModelProcessChangePlanIapClosure2(
    private val changeDirection: PlanChangeAvailabilityOptionsDto,
    private val planId: String,
    private val previousToken: String,
    private val source: SourceSubscriptionDto,
    private val sourceSku: String,
    private val token: String,
    private val viewModel: SubscriptionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The arguments are positional and four of them are Strings, so this order must match the
        // Params constructor; swapping the two tokens would still compile and send the wrong one.
        viewModel.changePlanIAPUseCase.execute(
            ChangePlanIAPUseCase.Params(
                changeDirection,
                planId,
                previousToken,
                source,
                sourceSku,
                token
            )
        )
            .onStart { emit(Resource.Loading()) }
            .collect { result ->
                if (result is Resource.Loading) {
                    // The chain checks only Loading, Success and Error; any other Resource subtype
                    // matches no branch and is ignored.
                    Timber.tag("SubscriptionViewModel").d("ProcessChangePlanIap LOADING")
                    viewModel.setState(SubscriptionContract.ChangePlanState.Loading)
                } else if (result is Resource.Success) {
                    Timber.tag("SubscriptionViewModel").d("processChangePlanIap SUCCESS")
                    // Only the new token is passed on. The state is not reset here, unlike in the
                    // error branch, so it stays Loading unless acknowledgeChangePlanSubscription
                    // changes it.
                    viewModel.acknowledgeChangePlanSubscription(token)
                } else if (result is Resource.Error) {
                    Timber.tag("SubscriptionViewModel")
                        .e("processChangePlanIap ERROR ${result.exception.message}")
                    // Errors with no message still produce an effect, carrying an empty string.
                    // The state goes back to Idle, so the screen leaves its loading state.
                    viewModel.setEffect {
                        SubscriptionContract.Effect.ChangePlanError(
                            result.exception.message ?: ""
                        )
                    }
                    viewModel.setState(SubscriptionContract.ChangePlanState.Idle)
                }
            }
    }
}
