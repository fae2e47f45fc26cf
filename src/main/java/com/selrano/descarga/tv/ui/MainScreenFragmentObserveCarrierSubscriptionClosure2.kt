/*
 * Turns each carrier billing state into fragment work: Loading shows the indicator, Error hides
 * it, and Success records the subscription and then either requests anonymous credentials and
 * opens the welcome screen or refreshes the token.
 */
package com.selrano.descarga.tv.ui

import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract

import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenFragmentObserveCarrierSubscriptionClosure2(
    private val fragment: MainScreenFragment,
    private val isAnon: Boolean,
) : FlowCollector<SubscriptionContract.CarrierBillingState> {
    override suspend fun emit(value: SubscriptionContract.CarrierBillingState) {
        when (value) {
            is SubscriptionContract.CarrierBillingState.Error -> {
                fragment.showLoadingState(false)
            }

            // Idle needs no UI change; the error effect handler resets state to Idle after it has
            // already hidden the indicator.
            SubscriptionContract.CarrierBillingState.Idle -> {
            }

            is SubscriptionContract.CarrierBillingState.Loading -> {
                fragment.showLoadingState(true)
            }

            is SubscriptionContract.CarrierBillingState.Success -> {
                fragment.userPreferences.setUserSubscribedByIzzi()
                fragment.showLoadingState(false)
                // isAnon is fixed when this collector is created, so the branch follows the user
                // type at that moment, not at success time.
                if (isAnon) {
                    fragment.userViewModel.setEvent(UserContract.Event.GetAnonUserCredentials(true))
                    fragment.navigateToWelcome(true)
                } else {
                    fragment.userViewModel.setEvent(UserContract.Event.RefreshTokenSingle)
                }
            }
        }
    }
}
