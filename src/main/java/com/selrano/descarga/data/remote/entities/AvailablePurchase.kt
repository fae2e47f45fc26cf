/*
 * Holds one store purchase; acknowledgement state and user id may be absent.
 */
package com.selrano.descarga.data.remote.entities

data class AvailablePurchase(val productId: String, val purchaseToken: String, val acknowledged: Boolean?, val userId: String?)
