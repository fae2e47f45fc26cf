/*
 * Turns a finished billing callback into a change-plan event on the view model. It pairs the new
 * token and plan id with the existing purchase's product id and purchase token, and takes the
 * direction from the view model's current purchase type.
 */
package com.selrano.descarga.presentation.viewmodels.payment

import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.domain.dtos.subscription.SourceSubscriptionDto
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract

internal class SubscriptionViewModelProcessIABClosure1x2(
    private val model: SubscriptionViewModel,
    private val availablePurchase: PurchaseDto,
    private val source: IAPSources
) : (String, String) -> Unit {
    override fun invoke(token: String, planId: String) {
        // SourceSubscriptionDto.valueOf matches by constant name, so every IAPSources constant
        // needs a SourceSubscriptionDto constant of the same name, or this throws
        // IllegalArgumentException.
        model.setEvent(
            SubscriptionContract.Event.ProcessChangePlan(
                if (model.currentPurchaseType == SubscriptionViewModel.PurchaseType.UPSELL) {
                    PlanChangeAvailabilityOptionsDto.UPSELL
                } else {
                    // Any purchase type other than UPSELL maps to DOWNSELL.
                    PlanChangeAvailabilityOptionsDto.DOWNSELL
                },
                availablePurchase.productId,
                token,
                SourceSubscriptionDto.valueOf(source.name),
                planId,
                availablePurchase.purchaseToken
            )
        )
    }
}
