/*
 * Enumerates the display treatments a page element can have, with UNKNOWN as the fallback.
 */
package com.selrano.descarga.domain.dtos.uipage

enum class TreatmentType {
    HERO,
    PORTRAIT,
    PORTRAIT_LARGE,
    LANDSCAPE,
    LANDSCAPE_WITH_SUBTITLE,
    HORIZONTAL_BUTTONS,
    VERTICAL_LIST,
    HORIZONTAL_LOGO_LIST,
    GRID,
    UNKNOWN;

    companion object {
        /**
         * The match is exact and case-sensitive, so a name such as "hero" yields UNKNOWN instead
         * of throwing the way valueOf does.
         */
        fun safeValueOf(name: String) = values().firstOrNull {
            it.name == name
        } ?: UNKNOWN
    }
}
