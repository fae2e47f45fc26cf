/*
 * Reacts to subscription effects for the welcome screen fragment. A carrier billing error turns
 * off the loading indicator, resolves the error to a numbered code string and opens the error
 * screen with that code in its message. Every other effect is ignored, so the fragment stays as it
 * was.
 */
package com.selrano.descarga.tv.ui.subscription

import com.selrano.descarga.domain.dtos.payments.SubscriptionErrors
import com.selrano.descarga.domain.dtos.payments.safeValueOf
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.tv.R

import kotlinx.coroutines.flow.FlowCollector

internal class CarrierSubscriptionWelcomeScreenFragmentObserveSubscriptionClosure1x1(private val screen: CarrierSubscriptionWelcomeScreenFragment) :
    FlowCollector<SubscriptionContract.Effect> {
    override suspend fun emit(value: SubscriptionContract.Effect) {
        // The resolved code reaches the user only through String.format below, so it appears only
        // if the message template holds a placeholder for it.
        when (value) {
            is SubscriptionContract.Effect.CarrierBillingError -> {
                // Cleared before navigating so the loading indicator is not left showing once the
                // error path is taken.
                screen.showLoadingState(false)
                // A message that names no SubscriptionErrors constant maps to UNKNOWN.
                val errorCode = when (safeValueOf(value.message)) {
                    // The when is an expression with no else, so it must cover every
                    // SubscriptionErrors constant; a new constant breaks compilation until it gets
                    // its own code string here. Each constant maps to its own string resource.
                    SubscriptionErrors.INTERNAL_SERVER_ERROR -> screen.getString(R.string.code_706_01)
                    SubscriptionErrors.REQUIRES_REGISTRATION -> screen.getString(R.string.code_706_02)
                    SubscriptionErrors.SUBSCRIPTION_ALREADY_EXISTS -> screen.getString(R.string.code_706_03)
                    SubscriptionErrors.SUBSCRIPTION_EXPIRED -> screen.getString(R.string.code_706_04)
                    SubscriptionErrors.TOKEN_ALREADY_USED -> screen.getString(R.string.code_706_05)
                    SubscriptionErrors.UNKNOWN -> screen.getString(R.string.code_706_06)
                    SubscriptionErrors.UNPROCESSABLE_ENTITY -> screen.getString(R.string.code_706_07)
                    SubscriptionErrors.USER_NOT_FOUND -> screen.getString(R.string.code_706_08)
                    SubscriptionErrors.VERIFICATION_FAILED_AT_SOURCE -> screen.getString(R.string.code_706_09)
                }
                // The error screen requires an action and finishes the activity on back, so
                // dismissing it leaves this screen.
                screen.navigateToErrorScreen(
                    NetworkErrorModel(
                        "",
                        "",
                        screen.getString(R.string.iab_subscription_internal_error_title),
                        String.format(
                            screen.getString(R.string.iab_subscription_internal_error_message_code),
                            errorCode
                        ),
                        actionButtonText = screen.getString(R.string.iab_subscription_internal_error_action),
                        showActionButton = true,
                        closeOnBack = true
                    )
                )
            }
            else -> Unit
        }
    }
}
