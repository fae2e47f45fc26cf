/*
 * Carries optional source and coupon codes for a plan promotion; both default to null.
 */
package com.selrano.descarga.domain.dtos.subscription

data class PlanPickerPromoDataDto(
    val sourceCode: String? = null,
    val couponCode: String? = null
)
