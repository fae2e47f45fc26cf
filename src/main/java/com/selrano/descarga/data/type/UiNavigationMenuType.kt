/*
 * Maps the GraphQL enum UiNavigationMenuType to Kotlin constants and adds an UNKNOWN__ fallback
 * for raw strings that match no constant. The companion's schema descriptor and knownValues both
 * list only the seven server values and leave out UNKNOWN__.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 *
 * Navigation menu types
 *
 * Values:
 *          CTV_APP_STICKY,
 *          CTV_APP_SETTINGS,
 *          MOBILE_APP_STICKY,
 *          MOBILE_APP_CATEGORICAL,
 *          WEB_APP_STICKY,
 *          SETTINGS,
 *          WEB_FOOTER
 */
enum class UiNavigationMenuType(val rawValue: String) {
    CTV_APP_STICKY("CTV_APP_STICKY"),
    CTV_APP_SETTINGS("CTV_APP_SETTINGS"),
    MOBILE_APP_STICKY("MOBILE_APP_STICKY"),
    MOBILE_APP_CATEGORICAL("MOBILE_APP_CATEGORICAL"),
    WEB_APP_STICKY("WEB_APP_STICKY"),
    SETTINGS("SETTINGS"),
    WEB_FOOTER("WEB_FOOTER"),
    /**
     * Catch-all that safeValueOf returns for unmatched input; it appears in neither the schema
     * values list nor knownValues.
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "UiNavigationMenuType",
            values = listOf(
            "CTV_APP_STICKY",
            "CTV_APP_SETTINGS",
            "MOBILE_APP_STICKY",
            "MOBILE_APP_CATEGORICAL",
            "WEB_APP_STICKY",
            "SETTINGS",
            "WEB_FOOTER"
            )
        )
        /**
         * Does an exact, case-sensitive linear search over all constants, so "settings" yields
         * UNKNOWN__ rather than throwing as valueOf would.
         */
        fun safeValueOf(rawValue: String): UiNavigationMenuType = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__

        fun knownValues(): Array<UiNavigationMenuType> = arrayOf(
            CTV_APP_STICKY,
            CTV_APP_SETTINGS,
            MOBILE_APP_STICKY,
            MOBILE_APP_CATEGORICAL,
            WEB_APP_STICKY,
            SETTINGS,
            WEB_FOOTER
        )
    }
}
