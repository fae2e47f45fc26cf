/*
 * Maps SubscriptionProvider schema strings to enum constants: fifteen known values plus UNKNOWN__
 * for anything else. The type descriptor and knownValues each name the same fifteen. A constant
 * added to the enum but left out of knownValues would still parse through safeValueOf, but it
 * would not be listed.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

enum class SubscriptionProvider(val rawValue: String) {
    AMAZON("AMAZON"),
    APPLE("APPLE"),
    ATT("ATT"),
    DIRECT_BILLING("DIRECT_BILLING"),
    DISNEY("DISNEY"),
    GOOGLE("GOOGLE"),
    IZZI("IZZI"),
    OXXO("OXXO"),
    ROKU("ROKU"),
    SAMSUNG("SAMSUNG"),
    SKY("SKY"),
    TIGO("TIGO"),
    TMOBILE("TMOBILE"),
    VERIZON("VERIZON"),
    /**
     * Comes after VERIZON rather than in alphabetical order, and values(), type and knownValues
     * all keep that same order.
     */
    DISH("DISH"),
    /**
     * Auto-generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          name = "SubscriptionProvider",
          values = listOf(
          "AMAZON",
          "APPLE",
          "ATT",
          "DIRECT_BILLING",
          "DISNEY",
          "GOOGLE",
          "IZZI",
          "OXXO",
          "ROKU",
          "SAMSUNG",
          "SKY",
          "TIGO",
          "TMOBILE",
          "VERIZON",
          "DISH"
          )
        )

        /**
         * Exact match, so "Apple" or "AT&T" fall to UNKNOWN__ instead of throwing as valueOf
         * would.
         */
        fun safeValueOf(rawValue: String): SubscriptionProvider = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        fun knownValues(): Array<SubscriptionProvider> = arrayOf(
          AMAZON,
          APPLE,
          ATT,
          DIRECT_BILLING,
          DISNEY,
          GOOGLE,
          IZZI,
          OXXO,
          ROKU,
          SAMSUNG,
          SKY,
          TIGO,
          TMOBILE,
          VERIZON,
          DISH
        )
    }
}
