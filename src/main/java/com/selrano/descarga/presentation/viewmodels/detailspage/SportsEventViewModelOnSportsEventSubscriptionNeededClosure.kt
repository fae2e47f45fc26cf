/*
 * Supplies a no-argument function object that produces the subscription-needed effect of
 * SportsEventContract.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import com.selrano.descarga.presentation.viewmodels.detailspage.states.SportsEventContract

internal object SportsEventViewModelOnSportsEventSubscriptionNeededClosure: (() -> SportsEventContract.Effect) {

    /**
     * Each call returns the same effect value and reads no state.
     */
    override fun invoke(): SportsEventContract.Effect =
        SportsEventContract.Effect.SportsEventSubscriptionNeeded
    
}
