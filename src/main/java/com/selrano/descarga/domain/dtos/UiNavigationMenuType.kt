/*
 * Menu placements a navigation response may declare, each keyed by its raw string.
 */
package com.selrano.descarga.domain.dtos

enum class UiNavigationMenuType(val rawValue: String) {
    CTV_APP_STICKY("CTV_APP_STICKY"),
    CTV_APP_SETTINGS("CTV_APP_SETTINGS"),
    MOBILE_APP_STICKY("MOBILE_APP_STICKY"),
    MOBILE_APP_CATEGORICAL("MOBILE_APP_CATEGORICAL"),
    WEB_APP_STICKY("WEB_APP_STICKY"),
    SETTINGS("SETTINGS"),
    WEB_FOOTER("WEB_FOOTER"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matches the raw string exactly and case-sensitively. Null or any unlisted value maps to
         * UNKNOWN, and the string "UNKNOWN" also lands there through the else branch.
         */
        fun fromValue(value: String?): UiNavigationMenuType =
            when (value) {
                SETTINGS.rawValue -> SETTINGS
                MOBILE_APP_STICKY.rawValue -> MOBILE_APP_STICKY
                WEB_FOOTER.rawValue -> WEB_FOOTER
                MOBILE_APP_CATEGORICAL.rawValue -> MOBILE_APP_CATEGORICAL
                CTV_APP_STICKY.rawValue -> CTV_APP_STICKY
                CTV_APP_SETTINGS.rawValue -> CTV_APP_SETTINGS
                WEB_APP_STICKY.rawValue -> WEB_APP_STICKY
                else -> UNKNOWN
            }
    }
}
