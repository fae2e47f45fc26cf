package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * The possible kid categories
 */
enum class KidCategory(val rawValue: String) {
    /**
     * Raw values must match the server strings exactly, for example "KIDS1".
     */
    KIDS1(rawValue = "KIDS1"),
    KIDS2(rawValue = "KIDS2"),
    KIDS3(rawValue = "KIDS3"),
    /**
     * Catch-all for unrecognised values, kept out of the schema values and of knownValues().
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "KidCategory",
            values = listOf(
                "KIDS1",
                "KIDS2",
                "KIDS3"
            )
        )

        /**
         * Safely converts a String into a [KidCategory], falling back to UNKNOWN__
         * if the transform cannot be performed
         */
        fun safeValueOf(rawValue: String): KidCategory {
            // Any string not equal to a rawValue, including an empty one, returns UNKNOWN__ rather
            // than throwing.
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        /**
         * Convenience method that returns all the known values.
         *
         * This is useful in tests or if you want to build your own ResponseAdapter
         */
        fun knownValues(): Array<KidCategory> = arrayOf(KIDS1, KIDS2, KIDS3)
    }
}
