package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Time units for periods; unknown server values map to UNKNOWN__.
 */
enum class PeriodTime(val rawValue: String) {
    DAYS(rawValue = "DAYS"),
    MONTHS(rawValue = "MONTHS"),
    YEARS(rawValue = "YEARS"),
    /**
     * Not part of the schema list, so it is never sent as a known value.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "PeriodTime",
            values = listOf(
                "DAYS",
                "MONTHS",
                "YEARS"
            )
        )

        /**
         * Safely converts a String into a [PeriodTime], falling back to UNKNOWN__
         * if the transform cannot be performed
         */
        fun safeValueOf(rawValue: String): PeriodTime {
            // Exact, case-sensitive match; "days" in lower case yields UNKNOWN__.
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        /**
         * Convenience method that returns all the known values.
         *
         * This is useful in tests or if you want to build your own ResponseAdapter
         */
        fun knownValues(): Array<PeriodTime> = arrayOf(DAYS, MONTHS, YEARS)
    }
}
