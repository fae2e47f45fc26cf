package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * State of the subscription.
 */
enum class SubscriptionState(val rawValue: String) {
    /**
     * Subscription is in an active state
     */
    ACTIVE("ACTIVE"),
    /**
     * Subscription no longer renewing
     */
    CANCELED("CANCELED"),
    /**
     * Subscription is no longer in an active state
     */
    EXPIRED("EXPIRED"),
    /**
     * Subscription has failed
     */
    FAILED("FAILED"),
    /**
     * Subscription is paused
     */
    PAUSED("PAUSED"),
    /**
     * Auto-generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          name = "SubscriptionState",
          values = listOf(
          "ACTIVE",
          "CANCELED",
          "EXPIRED",
          "FAILED",
          "PAUSED"
          )
        )

        /**
         * A state string this enum lacks arrives as UNKNOWN__, so a when over states must also
         * cover UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): SubscriptionState = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Omits UNKNOWN__; keep in step with the names in type.
         */
        fun knownValues(): Array<SubscriptionState> = arrayOf(
          ACTIVE,
          CANCELED,
          EXPIRED,
          FAILED,
          PAUSED
        )
    }
}
