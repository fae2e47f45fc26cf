/*
 * Handles Izzi state emissions for the main screen. A Success state whose mop is "true" and whose
 * pai matches the stored subscriber id starts the carrier subscription flow. The fragment's
 * alreadyTriedIzziSubscription flag is checked first and set before acting, so later matching
 * states are ignored. Anonymous users are registered with credentials built from pai and then
 * subscribed. Other users get the subscription created after a 500 ms pause.
 */
package com.selrano.descarga.tv.ui

import com.selrano.descarga.extensions.createIzziPass
import com.selrano.descarga.extensions.createIzziUser
import com.selrano.descarga.presentation.viewmodels.izzi.states.IzziContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class MainScreenFragmentObserveIzziClosure(
    private val fragment: MainScreenFragment,
) : FlowCollector<IzziContract.IzziState> {

    override suspend fun emit(value: IzziContract.IzziState) {
        if (value is IzziContract.IzziState.Success
            && !fragment.alreadyTriedIzziSubscription
            && value.data.mop == "true"
        ) {
            // Reads only the first stored subscriber id. On a mismatch the flag stays unset, so a
            // later state can still trigger the flow.
            if (value.data.pai == fragment.userPreferences.izziSubscriberId.firstOrNull()) {
                fragment.alreadyTriedIzziSubscription = true
                fragment.observeCarrierSubscription(fragment.isUserAnonymous())
                if (fragment.isUserAnonymous()) {
                    fragment.observeUserRegistrationAndSubscribe(
                        bangoEntitlement = value.data.bangoEntitlement,
                    )
                    fragment.userViewModel.setEvent(
                        UserContract.Event.RegisterAnonymousUser(
                            value.data.pai.createIzziUser(),
                            password = value.data.pai.createIzziPass(),
                        ),
                    )
                } else {
                    delay(500)
                    fragment.createCarrierSubscription(value.data.bangoEntitlement)
                }
            }
        }
    }

}
