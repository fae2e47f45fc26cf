/*
 * Pairs a plan id with optional source and coupon codes, both null by default.
 */
package com.selrano.descarga.data.entities.user_subscription

data class SubscriptionPlanWithCouponEntity(
    val planId: String = "",
    val sourceCode: String? = null,
    val couponCode: String? = null
)
