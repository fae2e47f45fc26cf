/*
 * Parameterless singleton that returns a change-plan error effect naming the missing old plan id,
 * with the same text as its sibling builder.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

internal object SubscriptionViewModelHandleOldPlanValuesOrErrorClosure1x3x1x2x1 : () -> SubscriptionContract.Effect {
    override fun invoke(): SubscriptionContract.Effect {
        return SubscriptionContract.Effect.ChangePlanError(
            message = "Missing oldPlanId"
        )
    }
}
