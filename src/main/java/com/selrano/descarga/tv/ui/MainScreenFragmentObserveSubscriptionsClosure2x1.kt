/*
 * Handles subscription effects on the main screen. When a purchase list contains an unacknowledged
 * item, it uses the saved in-progress subscription data to finish a plan change, process or
 * acknowledge a purchase, or open the plan picker. The user's current plan is read from the config
 * view model first, and the rest runs in a coroutine tied to the fragment's view lifecycle. Before
 * each event goes to the subscription view model, a collector is started through launchAtStart. On
 * success, that collector clears the saved process data and asks the user view model to refresh
 * the token.
 */
package com.selrano.descarga.tv.ui

import androidx.lifecycle.lifecycleScope
import com.selrano.descarga.domain.dtos.subscription.SourceSubscriptionDto
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Collects subscription effects for one fragment and reads and writes that fragment's state and
 * view models directly.
 */
internal class MainScreenFragmentObserveSubscriptionsClosure2x1(private val fragment: MainScreenFragment) : FlowCollector<SubscriptionContract.Effect> {

    override suspend fun emit(value: SubscriptionContract.Effect) {
        // Only PurchasedItemsSuccess is acted on; every other effect falls through to the empty
        // branch.
        when (value) {
            is SubscriptionContract.Effect.PurchasedItemsSuccess -> {
                val items = value.items
                // Takes the first state flow whose current value is a UserSubscriptionState. The
                // result is null when there is none or when that state is not Success.
                val userSub =
                    (fragment.configViewModel.stateFlows.firstOrNull { it.value is ConfigContract.UserSubscriptionState }?.let { it.value as ConfigContract.UserSubscriptionState }) as? ConfigContract.UserSubscriptionState.Success
                val currentUserSub = userSub?.data?.planId
                // Only an explicit false counts, so an item whose acknowledged is null is treated
                // like an acknowledged one. An empty list yields false.
                val hasNotAcknowledgedItems =
                    items.any { item -> item.acknowledged == false }
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // Once the flag is set, later purchase effects stop here and nothing further
                    // happens.
                    if (fragment.alreadyWentToPaywall) return@launch

                    if (hasNotAcknowledgedItems) {
                        // The flag is set before the suspending preferences read below. It stays
                        // set even if no matching item or current plan is found later, so those
                        // cases end silently.
                        fragment.alreadyWentToPaywall = true
                        // Reads only the first value of the stored process data rather than
                        // observing it.
                        val subProcessData = fragment.preferences.subscriptionProcessData.firstOrNull()
                        if (subProcessData != null) {
                            // Matches the purchase to the saved plan by product id; with no match
                            // nothing is sent.
                            val item = items.firstOrNull { it.productId == subProcessData.planId}
                            if (item != null) {
                                // A non-null change direction marks an upgrade or downgrade rather
                                // than a first purchase.
                                if (subProcessData.changeDirection != null) {
                                    if (currentUserSub != null) {
                                        // The change-plan collector is registered before the event
                                        // is sent below, so the resulting state reaches it.
                                        fragment.launchAtStart(
                                            MainScreenFragmentObserveSubscriptionsClosure2x1x1x1(
                                                fragment.subscriptionViewModel,
                                                FlowCollector<SubscriptionContract.ChangePlanState> {
                                                    // Only a Success state clears the saved process data
                                                    // and refreshes the token; other change-plan states
                                                    // are ignored.
                                                    if (it is SubscriptionContract.ChangePlanState.Success) {
                                                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                                                            fragment.preferences.updateSubscriptionProcessData(
                                                                null
                                                            )
                                                            fragment.userViewModel.setEvent(
                                                                UserContract.Event.RefreshTokenSingle
                                                            )
                                                        }
                                                    }
                                                },
                                            ),
                                        )
                                        // Differentiate those cases by the user's current plan and the one the user wants to go to
                                        if (currentUserSub != subProcessData.planId) {
                                            // This path needs oldToken and oldSku to be non-null.
                                            // The source is mapped to SourceSubscriptionDto by
                                            // enum constant name. For example, a current plan
                                            // "basic" with a saved planId "premium" goes here,
                                            // while equal ids only acknowledge.
                                            fragment.subscriptionViewModel.setEvent(
                                                SubscriptionContract.Event.ProcessChangePlan(
                                                    subProcessData.changeDirection!!,
                                                    item.productId,
                                                    subProcessData.oldToken!!,
                                                    SourceSubscriptionDto.valueOf(subProcessData.source.name),
                                                    subProcessData.oldSku!!,
                                                    item.purchaseToken,
                                                ),
                                            )
                                        } else {
                                            // The user already has the target plan, so only the
                                            // new purchase token is acknowledged.
                                            fragment.subscriptionViewModel.setEvent(
                                                SubscriptionContract.Event.AcknowledgeChangePlanSubscription(
                                                    token = item.purchaseToken,
                                                ),
                                            )
                                        }
                                    }
                                } else {
                                    // No change direction means a plain purchase, so the in-app
                                    // billing state is observed instead.
                                    fragment.launchAtStart(
                                        MainScreenFragmentObserveSubscriptionsInAppBillingClosure(
                                            fragment.subscriptionViewModel,
                                            FlowCollector<SubscriptionContract.InAppBillingState> {
                                                // As with plan changes, only a Success state clears
                                                // the saved data and triggers a token refresh.
                                                if (it is SubscriptionContract.InAppBillingState.Success) {
                                                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                                                        System.out.println(" - CreateIAP clear subProcessData")
                                                        fragment.preferences.updateSubscriptionProcessData(
                                                            null,
                                                        )
                                                        fragment.userViewModel.setEvent(
                                                            UserContract.Event.RefreshTokenSingle,
                                                        )
                                                    }
                                                }
                                            },
                                        ),
                                    )
                                    // Free users have the purchase processed through in-app
                                    // billing, while anyone else only has the token acknowledged.
                                    if (fragment.isUserFree()) {
                                        fragment.subscriptionViewModel.setEvent(
                                            SubscriptionContract.Event.ProcessInAppBilling(
                                                planId = item.productId,
                                                token = item.purchaseToken,
                                                source = subProcessData.source,
                                                additionalData = mapOf(
                                                    "amazonAppstoreUserId" to (
                                                        item.userId
                                                            ?: ""
                                                        )
                                                ).takeIf {
                                                        // The extra data is sent only on Fire TV devices,
                                                        // with a missing item userId replaced by an empty
                                                        // string. On other devices additionalData is null.
                                                        fragment.envConfig.deviceResolver.isFireTV
                                                    },
                                            ),
                                        )
                                    } else {
                                        fragment.subscriptionViewModel.setEvent(
                                            SubscriptionContract.Event.AcknowledgePurchase(
                                                token = item.purchaseToken,
                                            ),
                                        )
                                    }
                                }
                            }
                        } else {
                            // With no saved process data, the unacknowledged purchase cannot be
                            // linked to a plan, so the plan picker is opened with false.
                            fragment.navigateToPlanPicker(false)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
