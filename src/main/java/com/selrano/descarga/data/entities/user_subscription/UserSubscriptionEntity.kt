/*
 * Holds one user's subscription record as nullable strings that default to empty, plus named state
 * labels in the companion object.
 */
package com.selrano.descarga.data.entities.user_subscription

data class UserSubscriptionEntity(
    val state: String? = "",
    val source: String? = "",
    val planId: String? = "",
    val name: String? = "",
    val currency: String? = "",
    val uuid: String? = ""
) {
    /**
     * These are plain string constants, and nothing here restricts state to them.
     */
    companion object {
        const val ACTIVE = "ACTIVE"
        const val EXPIRED = "EXPIRED"
        const val CANCELED = "CANCELED"
        const val FAILED = "FAILED"
        const val PAUSED = "PAUSED"

        const val UNKNOWN = "UNKNOWN"
    }
}
