package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps the GraphQL ImageRole enum strings to Kotlin constants. Each constant's rawValue is the
 * same as its name, and unrecognised strings fall back to UNKNOWN__.
 */
enum class ImageRole(val rawValue: String) {
  SNAPSHOT(rawValue = "SNAPSHOT"),
  SERIES_COVER_ART(rawValue = "SERIES_COVER_ART"),
  LOGO_TRANSPARENT(rawValue = "LOGO_TRANSPARENT"),
  VERTICAL_POSTER(rawValue = "VERTICAL_POSTER"),
  HORIZONTAL_POSTER(rawValue = "HORIZONTAL_POSTER"),
  HERO_POSTER(rawValue = "HERO_POSTER"),
  VERTICAL_HERO(rawValue = "VERTICAL_HERO"),
  HORIZONTAL_HERO(rawValue = "HORIZONTAL_HERO"),
  SQUARE_POSTER(rawValue = "SQUARE_POSTER"),
  CHANNEL_LOGO(rawValue = "CHANNEL_LOGO"),
  CHANNEL_CATEGORY_LOGO(rawValue = "CHANNEL_CATEGORY_LOGO"),
  LEAGUE_HORIZONTAL_BACKGROUND(rawValue = "LEAGUE_HORIZONTAL_BACKGROUND"),
  LEAGUE_VERTICAL_BACKGROUND(rawValue = "LEAGUE_VERTICAL_BACKGROUND"),
  TOURNAMENT_LOGO(rawValue = "TOURNAMENT_LOGO"),
  TOURNAMENT_CARD_BACKGROUND(rawValue = "TOURNAMENT_CARD_BACKGROUND"),
  TOURNAMENT_SPLASH_BACKGROUND(rawValue = "TOURNAMENT_SPLASH_BACKGROUND"),
  TEAM_LOGO(rawValue = "TEAM_LOGO"),
  MISCELLANEOUS(rawValue = "MISCELLANEOUS"),
  /**
   * UNKNOWN__ is a fallback bucket and not a schema value, so code reading image roles must be
   * ready to receive it.
   */
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * Lists the eighteen schema values and leaves out UNKNOWN__. A new constant added to the enum
     * must also be added here.
     */
    val type = EnumType("ImageRole", listOf("SNAPSHOT", "SERIES_COVER_ART", "LOGO_TRANSPARENT", "VERTICAL_POSTER", "HORIZONTAL_POSTER", "HERO_POSTER", "VERTICAL_HERO", "HORIZONTAL_HERO", "SQUARE_POSTER", "CHANNEL_LOGO", "CHANNEL_CATEGORY_LOGO", "LEAGUE_HORIZONTAL_BACKGROUND", "LEAGUE_VERTICAL_BACKGROUND", "TOURNAMENT_LOGO", "TOURNAMENT_CARD_BACKGROUND", "TOURNAMENT_SPLASH_BACKGROUND", "TEAM_LOGO", "MISCELLANEOUS"))

    /**
     * Returns the eighteen real roles by filtering out only UNKNOWN__.
     */
    fun knownValues(): Array<ImageRole> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /**
     * Looks up the constant with an exact rawValue match, so "TEAM_LOGO" gives TEAM_LOGO while
     * "team_logo" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
