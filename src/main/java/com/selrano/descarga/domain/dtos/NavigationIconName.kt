/*
 * Maps icon names between plain strings and enum constants, with UNKNOWN as the fallback in both
 * directions. Parsing through fromValue and writing back through toValue returns the same string
 * for every listed name, and "UNKNOWN" for anything else.
 */
package com.selrano.descarga.domain.dtos

enum class NavigationIconName {
    CHANNELS, DOWNLOADS, HOME, KEBAB, KIDS, MOVIES, NEWS, NOVELAS, ON_DEMAND, SEARCH, SERIES, SETTINGS, TROPHY, USER, VIX_PLUS, PLUS_SYMBOL, PREMIUM, VIX, UNKNOWN;

    companion object {
        /**
         * The match is exact and case-sensitive, so "home", " HOME" or null all give UNKNOWN. The
         * string "UNKNOWN" also lands in the else branch and yields UNKNOWN.
         */
        fun fromValue(value: String?): NavigationIconName {
            return when (value) {
                "ON_DEMAND" -> ON_DEMAND
                "CHANNELS" -> CHANNELS
                "SETTINGS" -> SETTINGS
                "MOVIES" -> MOVIES
                "SEARCH" -> SEARCH
                "SERIES" -> SERIES
                "TROPHY" -> TROPHY
                "VIX_PLUS" -> VIX_PLUS
                "NOVELAS" -> NOVELAS
                "DOWNLOADS" -> DOWNLOADS
                "VIX" -> VIX
                "HOME" -> HOME
                "KIDS" -> KIDS
                "NEWS" -> NEWS
                "USER" -> USER
                "KEBAB" -> KEBAB
                "PREMIUM" -> PREMIUM
                "PLUS_SYMBOL" -> PLUS_SYMBOL
                else -> UNKNOWN
            }
        }

        /**
         * Each constant maps to its own name. The else branch is reached only by UNKNOWN, which
         * comes back as "UNKNOWN".
         */
        fun toValue(value: NavigationIconName): String {
            return when (value) {
                ON_DEMAND -> "ON_DEMAND"
                CHANNELS -> "CHANNELS"
                SETTINGS -> "SETTINGS"
                MOVIES -> "MOVIES"
                SEARCH -> "SEARCH"
                SERIES -> "SERIES"
                TROPHY -> "TROPHY"
                VIX_PLUS -> "VIX_PLUS"
                NOVELAS -> "NOVELAS"
                DOWNLOADS -> "DOWNLOADS"
                VIX -> "VIX"
                HOME -> "HOME"
                KIDS -> "KIDS"
                NEWS -> "NEWS"
                USER -> "USER"
                KEBAB -> "KEBAB"
                PREMIUM -> "PREMIUM"
                PLUS_SYMBOL -> "PLUS_SYMBOL"
                else -> "UNKNOWN"
            }
        }
    }
}
