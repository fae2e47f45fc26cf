/*
 * Maps carousel layout names from the schema to eight constants plus an UNKNOWN__ fallback. The
 * type descriptor and knownValues both carry the eight and never UNKNOWN__, while safeValueOf
 * accepts any string.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

enum class UiCarouselTreatment(val rawValue: String) {
    PORTRAIT("PORTRAIT"),
    PORTRAIT_LARGE("PORTRAIT_LARGE"),
    LANDSCAPE("LANDSCAPE"),
    LANDSCAPE_WITH_SUBTITLE("LANDSCAPE_WITH_SUBTITLE"),
    HORIZONTAL_BUTTONS("HORIZONTAL_BUTTONS"),
    HORIZONTAL_LOGO_LIST("HORIZONTAL_LOGO_LIST"),
    VERTICAL_LIST("VERTICAL_LIST"),
    GRID("GRID"),
    /**
     * Auto-generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          name = "UiCarouselTreatment",
          values = listOf(
          "PORTRAIT",
          "PORTRAIT_LARGE",
          "LANDSCAPE",
          "LANDSCAPE_WITH_SUBTITLE",
          "HORIZONTAL_BUTTONS",
          "HORIZONTAL_LOGO_LIST",
          "VERTICAL_LIST",
          "GRID"
          )
        )

        /**
         * Example: "GRID" returns GRID, but "grid" or a newly added layout returns UNKNOWN__, so a
         * when used as an expression over this enum must cover UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): UiCarouselTreatment = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        fun knownValues(): Array<UiCarouselTreatment> = arrayOf(
          PORTRAIT,
          PORTRAIT_LARGE,
          LANDSCAPE,
          LANDSCAPE_WITH_SUBTITLE,
          HORIZONTAL_BUTTONS,
          HORIZONTAL_LOGO_LIST,
          VERTICAL_LIST,
          GRID
        )
    }
}
