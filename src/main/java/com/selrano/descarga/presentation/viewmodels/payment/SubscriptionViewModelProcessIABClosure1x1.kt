package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

/**
 * Builds the QA dialog effect with the default empty message, passing along the purchase, extra
 * data and source unchanged.
 */
internal class SubscriptionViewModelProcessIABClosure1x1(
    private val availablePurchase: PurchaseDto,
    private val additionalData: Map<String, String>?,
    private val source: IAPSources
) : () -> SubscriptionContract.Effect {
    override fun invoke(): SubscriptionContract.Effect {
        return SubscriptionContract.Effect.ShowQaDialog(
            availablePurchase = availablePurchase,
            additionalData = additionalData,
            source = source
        )
    }
}
