/*
 * Parameterless singleton that returns a change-plan error effect for a missing old token, with
 * the same text as its sibling builder.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

internal object SubscriptionViewModelHandleOldPlanValuesOrErrorClosure1x3x2x1 : () -> SubscriptionContract.Effect {
    override fun invoke(): SubscriptionContract.Effect {
        return SubscriptionContract.Effect.ChangePlanError("Missing oldToken")
    }
}
