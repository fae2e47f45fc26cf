/*
 * Describes a subscription plan's price, promo price, trial flag and billing period, with the plan
 * ids it maps to and optional marketing copy.
 */
package com.selrano.descarga.data.entities.user_subscription

import com.selrano.descarga.domain.dtos.subscription.OneBrandCopyDto

data class SubscriptionPlanEntity(
    val price: Double = 0.0,
    val currency: String = "",
    val name: String = "",
    val description: String = "",
    val promoPrice: Double = 0.0,
    val hasFreeTrial: Boolean = false,
    val billingPeriodLength: Int = 0,
    val planIds: List<SubscriptionPlanWithCouponEntity> = emptyList(),
    val oneBrandMarketingCopy: OneBrandCopyDto? = null
)
