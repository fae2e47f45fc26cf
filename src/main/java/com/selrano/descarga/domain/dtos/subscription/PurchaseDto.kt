/*
 * Records one purchase; acknowledged and userId are nullable, with no defaults.
 */
package com.selrano.descarga.domain.dtos.subscription

data class PurchaseDto(
    val productId: String,
    val purchaseToken: String,
    val acknowledged: Boolean?,
    val userId: String?
)
