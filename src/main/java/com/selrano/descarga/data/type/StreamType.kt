package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Type of stream requested
 */
enum class StreamType(val rawValue: String) {
    /**
     * Video on demand.
     */
    VOD("VOD"),
    /**
     * Live
     */
    LIVE("LIVE"),
    /**
     * Auto-generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          name = "StreamType",
          values = listOf(
          "VOD",
          "LIVE"
          )
        )

        /**
         * Exact match on rawValue; unmatched input such as "vod" yields UNKNOWN__ rather than an
         * exception, so callers must handle it.
         */
        fun safeValueOf(rawValue: String): StreamType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        fun knownValues(): Array<StreamType> = arrayOf(
          VOD,
          LIVE
        )
    }
}
