/*
 * Singleton builder that yields a change-plan error effect for a missing old token; it reads no
 * state, so every call gives equal text.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

internal object SubscriptionViewModelHandleOldPlanValuesOrErrorClosure1x2x1 : () -> SubscriptionContract.Effect {
    override fun invoke(): SubscriptionContract.Effect {
        return SubscriptionContract.Effect.ChangePlanError("Missing oldToken")
    }
}
