/*
 * Produces, as a stateless singleton lambda, a change-plan error effect whose message is always
 * the fixed text saying the token is empty.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

internal object SubscriptionViewModelProcessChangePlanIapClosure : () -> SubscriptionContract.Effect {
    override fun invoke(): SubscriptionContract.Effect {
        return SubscriptionContract.Effect.ChangePlanError("Token is empty")
    }
}
