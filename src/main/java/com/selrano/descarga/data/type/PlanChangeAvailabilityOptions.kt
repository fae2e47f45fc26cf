package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * The possible plan change availability options
 */
enum class PlanChangeAvailabilityOptions(val rawValue: String) {
    /**
     * Raw values mirror the schema strings exactly.
     */
    DOWNSELL(rawValue = "DOWNSELL"),
    UPSELL(rawValue = "UPSELL"),
    /**
     * Fallback only; excluded from the schema values and from knownValues().
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "PlanChangeAvailabilityOptions",
            values = listOf(
                "DOWNSELL",
                "UPSELL"
            )
        )

        /**
         * Safely converts a String into a [PlanChangeAvailabilityOptions], falling back to UNKNOWN__
         * if the transform cannot be performed
         */
        fun safeValueOf(rawValue: String): PlanChangeAvailabilityOptions {
            // An unmatched string returns UNKNOWN__ instead of throwing.
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        /**
         * Convenience method that returns all the known values.
         *
         * This is useful in tests or if you want to build your own ResponseAdapter
         */
        fun knownValues(): Array<PlanChangeAvailabilityOptions> = arrayOf(DOWNSELL, UPSELL)
    }
}
