/*
 * Stateless singleton that builds a new acknowledgement-error effect on each call and carries no
 * purchase data.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

internal object SubscriptionViewModelHandleAndRestoreAvailableSubscriptionClosure2 : () -> SubscriptionContract.Effect {
    override fun invoke(): SubscriptionContract.Effect {
        return SubscriptionContract.Effect.AcknowledgementError()
    }
}
