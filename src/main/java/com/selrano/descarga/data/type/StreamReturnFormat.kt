/*
 * Maps the schema's StreamReturnFormat strings onto Kotlin constants, with UNKNOWN__ catching any
 * raw string the list does not hold.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Formats for returning a stream
 */
enum class StreamReturnFormat(val rawValue: String) {
    JSON("JSON"),
    STREAM("STREAM"),
    /**
     * Auto-generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          name = "StreamReturnFormat",
          values = listOf(
          "JSON",
          "STREAM"
          )
        )

        /**
         * Case-sensitive match on rawValue, so "json" gives UNKNOWN__, as does any value the
         * server adds later.
         */
        fun safeValueOf(rawValue: String): StreamReturnFormat = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        fun knownValues(): Array<StreamReturnFormat> = arrayOf(
          JSON,
          STREAM
        )
    }
}
