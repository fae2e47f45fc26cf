package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

// ====================================================
// Enums
// ====================================================

/**
 * The possible media formats
 */
enum class JarvisVideoStreamMediaFormat(val rawValue: String) {
    /**
     * Each rawValue is the exact string the server sends; safeValueOf compares it
     * case-sensitively.
     */
    DASH(rawValue = "DASH"),
    HLS(rawValue = "HLS"),
    /**
     * Fallback for strings added to the schema later, so parsing never fails; it is left out of
     * the schema list below.
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "JarvisVideoStreamMediaFormat",
            values = listOf(
                "DASH",
                "HLS"
            )
        )

        /**
         * Safely converts a String into a [JarvisVideoStreamMediaFormat], falling back to UNKNOWN__
         * if the transform cannot be performed
         */
        fun safeValueOf(rawValue: String): JarvisVideoStreamMediaFormat {
            // A linear scan over all constants, so an input of "UNKNOWN__" maps to UNKNOWN__ as
            // well; unmatched or empty strings also yield UNKNOWN__.
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        /**
         * Convenience method that returns all the known values.
         *
         * This is useful in tests or if you want to build your own ResponseAdapter
         */
        fun knownValues(): Array<JarvisVideoStreamMediaFormat> = arrayOf(DASH, HLS)
    }
}
