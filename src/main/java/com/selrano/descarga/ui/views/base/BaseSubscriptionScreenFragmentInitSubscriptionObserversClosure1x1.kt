/*
 * Routes each subscription effect to the fragment it was built with and keeps no state of its own.
 * Billing and plan-change failures go to purchaseFailed with the CREATE_IAP_ERROR or
 * CHANGE_PLAN_ERROR code name. An error result is added only when the effect's message has text.
 * Store-init and details failures clear the loading state and record the error. The remaining
 * matched effects lead to sign-up navigation, a network error, a toast or a QA dialog, and any
 * unmatched effect is ignored.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.R
import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.data.remote.entities.PromoCodesPlans
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for SubscriptionContract.Effect.
 * Reacts to each subscription effect on the fragment.
 */
internal class BaseSubscriptionScreenFragmentInitSubscriptionObserversClosure1x1(
    private val fragment: BaseSubscriptionScreenFragment<*>
) : FlowCollector<SubscriptionContract.Effect> {
    override suspend fun emit(value: SubscriptionContract.Effect) {
        when (value) {
            is SubscriptionContract.Effect.InAppBillingError -> {
                // A message that is empty or only whitespace passes null, so no error result is
                // built from text with nothing in it.
                if (value.message.isBlank()) {
                    fragment.purchaseFailed(
                        SubscriptionResult.IabErrorCode.CREATE_IAP_ERROR.name,
                        null
                    )
                } else {
                    fragment.purchaseFailed(
                        SubscriptionResult.IabErrorCode.CREATE_IAP_ERROR.name,
                        fragment.createIAPErrorResult(value.message)
                    )
                }
            }
            is SubscriptionContract.Effect.ChangePlanError -> {
                // Same blank-message rule as the billing branch, under the plan-change code name.
                if (value.message.isBlank()) {
                    fragment.purchaseFailed(
                        SubscriptionResult.IabErrorCode.CHANGE_PLAN_ERROR.name,
                        null
                    )
                } else {
                    fragment.purchaseFailed(
                        SubscriptionResult.IabErrorCode.CHANGE_PLAN_ERROR.name,
                        fragment.createIAPErrorResult(value.message)
                    )
                }
            }
            is SubscriptionContract.Effect.LoadSubscriptionPlanError -> {
                val message = value.message
                // The retry callback hands its argument to navigateToErrorScreen with true as the
                // second argument.
                fragment.showNetworkError(message) { fragment.navigateToErrorScreen(it, true) }
            }
            is SubscriptionContract.Effect.InitStoreError,
            is SubscriptionContract.Effect.SubscriptionDetailsError -> {
                fragment.showLoadingState(false)
                // The error is recorded before the debug check, so it is logged whether or not the
                // build is under debug.
                fragment.recordSubscriptionError(value.message)
                // Under debug the failure is only recorded, and purchaseFailed is skipped.
                if (fragment.envConfig.isUnderDebug.not()) {
                    fragment.purchaseFailed(value.message)
                }
            }
            is SubscriptionContract.Effect.PurchaseError -> {
                // Process data is cleared before the failure is reported, so the purchase flow
                // starts over from empty data.
                fragment.clearSubscriptionProcessData()
                fragment.purchaseFailed(value.message)
            }
            is SubscriptionContract.Effect.AcknowledgementError -> {
                // Formats the already-subscribed template, using the code_702 string as its format
                // argument.
                val alreadyOwnedMessage = String.format(
                    fragment.getString(R.string.already_subscribed_toast_message),
                    fragment.getString(R.string.code_702)
                )
                fragment.showMessage(alreadyOwnedMessage)
            }
            is SubscriptionContract.Effect.GoToRegistration -> {
                // The flag is true only when the effect's product id is one of
                // PromoCodesPlans.pantayaPlans.
                fragment.navigateToSignUp(PromoCodesPlans.pantayaPlans.contains(value.productId))
            }
            is SubscriptionContract.Effect.ShowQaDialog -> {
                fragment.showQaDialog(
                    value.availablePurchase,
                    value.additionalData,
                    value.source
                )
            }
            // The other effects (store ready, purchased items, carrier billing, plan switcher)
            // are handled by the screens that asked for them.
            else -> Unit
        }
    }
}
