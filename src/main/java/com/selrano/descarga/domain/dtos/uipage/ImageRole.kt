/*
 * Translates image role text to enum constants and back, with UNKNOWN taking any text outside the
 * known set. fromValue reads a nullable string and toValue writes a constant's text. For the
 * seventeen named roles, a round trip through both keeps the text unchanged.
 */
package com.selrano.descarga.domain.dtos.uipage

enum class ImageRole {
    SNAPSHOT,
    VERTICAL_POSTER,
    VERTICAL_HERO,
    HORIZONTAL_POSTER,
    HORIZONTAL_HERO,
    SQUARE_POSTER,
    SERIES_COVER_ART,
    LOGO_TRANSPARENT,
    CHANNEL_LOGO,
    CHANNEL_CATEGORY_LOGO,
    HERO_POSTER,
    LEAGUE_HORIZONTAL_BACKGROUND,
    LEAGUE_VERTICAL_BACKGROUND,
    TOURNAMENT_LOGO,
    TOURNAMENT_CARD_BACKGROUND,
    TOURNAMENT_SPLASH_BACKGROUND,
    TEAM_LOGO,
    /**
     * Fallback for null, unmatched or differently cased input; toValue writes it as "UNKNOWN".
     */
    UNKNOWN;


    companion object {
        /**
         * Matching is exact and case-sensitive, with no trimming. "TEAM_LOGO" gives TEAM_LOGO,
         * while "team_logo", " TEAM_LOGO", null and "UNKNOWN" all reach the else branch and give
         * UNKNOWN.
         */
        fun fromValue(value: String?): ImageRole {
            return when (value) {
                "HORIZONTAL_HERO" -> HORIZONTAL_HERO
                "CHANNEL_LOGO" -> CHANNEL_LOGO
                "TOURNAMENT_LOGO" -> TOURNAMENT_LOGO
                "TOURNAMENT_CARD_BACKGROUND" -> TOURNAMENT_CARD_BACKGROUND
                "TEAM_LOGO" -> TEAM_LOGO
                "SERIES_COVER_ART" -> SERIES_COVER_ART
                "LOGO_TRANSPARENT" -> LOGO_TRANSPARENT
                "SQUARE_POSTER" -> SQUARE_POSTER
                "HORIZONTAL_POSTER" -> HORIZONTAL_POSTER
                "LEAGUE_HORIZONTAL_BACKGROUND" -> LEAGUE_HORIZONTAL_BACKGROUND
                "VERTICAL_POSTER" -> VERTICAL_POSTER
                "CHANNEL_CATEGORY_LOGO" -> CHANNEL_CATEGORY_LOGO
                "SNAPSHOT" -> SNAPSHOT
                "LEAGUE_VERTICAL_BACKGROUND" -> LEAGUE_VERTICAL_BACKGROUND
                "TOURNAMENT_SPLASH_BACKGROUND" -> TOURNAMENT_SPLASH_BACKGROUND
                "HERO_POSTER" -> HERO_POSTER
                "VERTICAL_HERO" -> VERTICAL_HERO
                else -> UNKNOWN
            }
        }

        /**
         * Each returned string equals the constant's name, so fromValue(toValue(r)) returns r for
         * every role. UNKNOWN is included, since "UNKNOWN" maps back to it through fromValue's
         * else branch.
         */
        fun toValue(value: ImageRole): String {
            return when (value) {
                SNAPSHOT -> "SNAPSHOT"
                VERTICAL_POSTER -> "VERTICAL_POSTER"
                VERTICAL_HERO -> "VERTICAL_HERO"
                HORIZONTAL_POSTER -> "HORIZONTAL_POSTER"
                HORIZONTAL_HERO -> "HORIZONTAL_HERO"
                SQUARE_POSTER -> "SQUARE_POSTER"
                SERIES_COVER_ART -> "SERIES_COVER_ART"
                LOGO_TRANSPARENT -> "LOGO_TRANSPARENT"
                CHANNEL_LOGO -> "CHANNEL_LOGO"
                CHANNEL_CATEGORY_LOGO -> "CHANNEL_CATEGORY_LOGO"
                HERO_POSTER -> "HERO_POSTER"
                LEAGUE_HORIZONTAL_BACKGROUND -> "LEAGUE_HORIZONTAL_BACKGROUND"
                LEAGUE_VERTICAL_BACKGROUND -> "LEAGUE_VERTICAL_BACKGROUND"
                TOURNAMENT_LOGO -> "TOURNAMENT_LOGO"
                TOURNAMENT_CARD_BACKGROUND -> "TOURNAMENT_CARD_BACKGROUND"
                TOURNAMENT_SPLASH_BACKGROUND -> "TOURNAMENT_SPLASH_BACKGROUND"
                // Only UNKNOWN, the one constant not listed above, reaches the following else
                // branch.
                TEAM_LOGO -> "TEAM_LOGO"
                else -> "UNKNOWN"
            }
        }
    }
}
