/*
 * Singleton builder for a purchase error effect whose message says the purchased subscriptions
 * match neither the available plans nor the promos; it reads no state.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

internal object SubscriptionViewModelHandleSubscriptionStatesAfterStoreInitClosure : () -> SubscriptionContract.Effect {
    override fun invoke(): SubscriptionContract.Effect {
        return SubscriptionContract.Effect.PurchaseError(
            message = "Purchased subscriptions don't match available plans or promos"
        )
    }
}
