/*
 * Singleton builder that produces a change-plan error effect whose message reports a missing old
 * plan id, and takes no input.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

internal object SubscriptionViewModelHandleOldPlanValuesOrErrorClosure1x1x2x1 : () -> SubscriptionContract.Effect {
    override fun invoke(): SubscriptionContract.Effect {
        return SubscriptionContract.Effect.ChangePlanError(
            message = "Missing oldPlanId"
        )
    }
}
