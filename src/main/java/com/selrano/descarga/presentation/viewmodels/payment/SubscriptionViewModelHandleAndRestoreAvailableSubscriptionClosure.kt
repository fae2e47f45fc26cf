/*
 * Effect builder that, when called, routes to registration using the product id of the purchase it
 * was constructed with.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

internal class SubscriptionViewModelHandleAndRestoreAvailableSubscriptionClosure(
    private val selectedPurchase: PurchaseDto
) : () -> SubscriptionContract.Effect {
    override fun invoke(): SubscriptionContract.Effect {
        // The productId is read at each call, not at construction.
        return SubscriptionContract.Effect.GoToRegistration(
            productId = selectedPurchase.productId
        )
    }
}
