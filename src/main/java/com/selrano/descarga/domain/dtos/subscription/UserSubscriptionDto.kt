/*
 * Pairs a user's subscription state with nullable plan details that default to empty strings.
 */
package com.selrano.descarga.domain.dtos.subscription

data class UserSubscriptionDto(
    val state: ActiveSubscriptionState,
    val source: String? = "",
    val planId: String? = "",
    val name: String? = "",
    val currency: String? = "",
    val uuid: String? = "",
)
