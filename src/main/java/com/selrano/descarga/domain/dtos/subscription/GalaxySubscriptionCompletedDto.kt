/*
 * Holds a completed subscription's details as strings, with coupon fields defaulting to null and
 * others to empty.
 */
package com.selrano.descarga.domain.dtos.subscription

data class GalaxySubscriptionCompletedDto(
    val value: String = "",
    val coupon: String? = null,
    val couponType: String? = null,
    val discount: String? = null,
    val price: String = "",
)
