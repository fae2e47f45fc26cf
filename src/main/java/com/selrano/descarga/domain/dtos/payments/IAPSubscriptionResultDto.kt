/*
 * Subscription outcome whose defaults mean failure: result false, an empty message and a preset
 * error code.
 */
package com.selrano.descarga.domain.dtos.payments

data class IAPSubscriptionResultDto(
    val result: Boolean = false,
    var errorMessage: String = "",
    var errorCode: String = "705"
)
