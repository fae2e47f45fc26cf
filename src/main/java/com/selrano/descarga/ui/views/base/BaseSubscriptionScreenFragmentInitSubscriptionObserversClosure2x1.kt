/*
 * Drives the plan screen from the plan-loading state. Loading shows the loading state. Success
 * hides it, builds the views from the loaded plans and then starts the subscription store. Error
 * hides it and records the failure, and any other state only hides it. The profile state is fixed
 * when the collector is built, and Success casts it to ProfileState.Success. The collector must
 * therefore be built only after the profile has loaded, or that cast throws ClassCastException.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for SubscriptionContract.SubscriptionRequestState.
 * Sets up the views and the subscription store once the plans are loaded.
 */
internal class BaseSubscriptionScreenFragmentInitSubscriptionObserversClosure2x1(
    private val fragment: BaseSubscriptionScreenFragment<*>,
    private val profileState: ConfigContract.ProfileState
) : FlowCollector<SubscriptionContract.SubscriptionRequestState> {
    override suspend fun emit(value: SubscriptionContract.SubscriptionRequestState) {
        when (value) {
            is SubscriptionContract.SubscriptionRequestState.Loading -> {
                Timber.tag("BaseSubscriptionScreenFragment")
                    .d("SubscriptionContract.SubscriptionRequestState.Loading")
                fragment.showLoadingState(true)
            }
            is SubscriptionContract.SubscriptionRequestState.Success -> {
                fragment.showLoadingState(false)
                // The flag is true when the view model says the user came from sign-up or login.
                // The trailing `|| false` never changes it.
                fragment.setupViews(
                    value.data,
                    fragment.subscriptionViewModel.comesFromSignup ||
                        fragment.subscriptionViewModel.comesFromLogin ||
                        false
                )
                // A null user id becomes an empty string, and plan ids keep the picker's order.
                // The last argument is always false, because "staging" does not contain "galaxy".
                fragment.subscriptionViewModel.initSubscriptionStore(
                    (profileState as ConfigContract.ProfileState.Success).data.userId.orEmpty(),
                    value.data.planPicker.plans.map { it.planId },
                    "staging".contains("galaxy", ignoreCase = true)
                )
            }
            is SubscriptionContract.SubscriptionRequestState.Error -> {
                fragment.showLoadingState(false)
                // Only this fixed text is recorded, and nothing is shown to the user here.
                fragment.recordSubscriptionError("Error getting the subscription plan from CAPI")
            }
            else -> {
                // Any other state still clears the loading state, so it is not left showing.
                fragment.showLoadingState(false)
            }
        }
    }
}
