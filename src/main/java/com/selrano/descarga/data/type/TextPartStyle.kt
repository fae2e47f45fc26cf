/*
 * Maps text style strings from the schema onto four constants and falls back to UNKNOWN__, so an
 * unrecognised style never fails parsing.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Styles for TextParts
 */
enum class TextPartStyle(val rawValue: String) {
    STRONG("STRONG"),
    STRIKETHROUGH("STRIKETHROUGH"),
    SUPERSCRIPT("SUPERSCRIPT"),
    SUBSCRIPT("SUBSCRIPT"),
    /**
     * Auto-generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          name = "TextPartStyle",
          values = listOf(
          "STRONG",
          "STRIKETHROUGH",
          "SUPERSCRIPT",
          "SUBSCRIPT"
          )
        )

        /**
         * Linear scan over all five constants; lowercase "strong" gives UNKNOWN__ because matching
         * is case-sensitive.
         */
        fun safeValueOf(rawValue: String): TextPartStyle = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Leaves out UNKNOWN__ and returns only the four schema styles.
         */
        fun knownValues(): Array<TextPartStyle> = arrayOf(
          STRONG,
          STRIKETHROUGH,
          SUPERSCRIPT,
          SUBSCRIPT
        )
    }
}
