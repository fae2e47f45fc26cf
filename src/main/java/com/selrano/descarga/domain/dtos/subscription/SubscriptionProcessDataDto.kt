/*
 * Carries the plan, purchase source, change direction and previous token and SKU for processing a
 * subscription.
 */
package com.selrano.descarga.domain.dtos.subscription

data class SubscriptionProcessDataDto(
    val planId: String,
    val source: IAPSources,
    val changeDirection: PlanChangeAvailabilityOptionsDto?,
    val oldToken: String?,
    val oldSku: String?
)
