/*
 * Maps the schema enum UiModuleType to Kotlin constants, each holding its wire string as rawValue.
 * UNKNOWN__ absorbs any string that matches no constant. The companion holds the schema EnumType
 * and the lookup helpers that read and list values.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

enum class UiModuleType(
  val rawValue: String
) {
  VIDEO_CAROUSEL("VIDEO_CAROUSEL"),
  PAGE_CAROUSEL("PAGE_CAROUSEL"),
  LIVE_VIDEO_CAROUSEL("LIVE_VIDEO_CAROUSEL"),
  SPORTS_EVENT_CAROUSEL("SPORTS_EVENT_CAROUSEL"),
  HERO_CAROUSEL("HERO_CAROUSEL"),
  CONTINUE_WATCHING_CAROUSEL("CONTINUE_WATCHING_CAROUSEL"),
  TOURNAMENT_SPLASH_HERO("TOURNAMENT_SPLASH_HERO"),
  COPY("COPY"),
  TRENDING_NOW_CAROUSEL("TRENDING_NOW_CAROUSEL"),
  RECOMMENDED_FOR_YOU_CAROUSEL("RECOMMENDED_FOR_YOU_CAROUSEL"),
  INLINE_PAGE("INLINE_PAGE"),
  INLINE_PROMO("INLINE_PROMO"),
  ACCOUNT_CREATION("ACCOUNT_CREATION"),
  ACCOUNT_SUCCESS("ACCOUNT_SUCCESS"),
  ACCOUNT_LINKING("ACCOUNT_LINKING"),
  PROFILE("PROFILE"),
  REGISTRATION_WALL("REGISTRATION_WALL"),
  PLAYBACK_PAYWALL("PLAYBACK_PAYWALL"),
  BECAUSE_YOU_WATCHED_CAROUSEL("BECAUSE_YOU_WATCHED_CAROUSEL"),
  /**
   * UNKNOWN__ is the fallback from safeValueOf and appears neither in the EnumType name list nor
   * in knownValues.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * These names must match the constants' rawValues, so adding a constant means updating this
     * list and knownValues as well.
     */
    val type: EnumType = EnumType("UiModuleType", listOf("VIDEO_CAROUSEL", "PAGE_CAROUSEL", "LIVE_VIDEO_CAROUSEL", "SPORTS_EVENT_CAROUSEL",
        "HERO_CAROUSEL", "CONTINUE_WATCHING_CAROUSEL", "TOURNAMENT_SPLASH_HERO", "COPY", "TRENDING_NOW_CAROUSEL",
        "RECOMMENDED_FOR_YOU_CAROUSEL", "INLINE_PAGE", "INLINE_PROMO", "ACCOUNT_CREATION", "ACCOUNT_SUCCESS",
        "ACCOUNT_LINKING", "PROFILE", "REGISTRATION_WALL", "PLAYBACK_PAYWALL", "BECAUSE_YOU_WATCHED_CAROUSEL"))

    /**
     * This scans every constant, UNKNOWN__ included, and compares rawValue exactly and
     * case-sensitively. For example, "COPY" gives COPY, while "copy" or any string not in the list
     * gives UNKNOWN__ instead of throwing the way valueOf would.
     */
    fun safeValueOf(rawValue: String): UiModuleType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Each call builds a new array of the 19 schema-declared constants in declaration order,
     * leaving out UNKNOWN__.
     */
    fun knownValues(): Array<UiModuleType> = arrayOf(
      VIDEO_CAROUSEL,
      PAGE_CAROUSEL,
      LIVE_VIDEO_CAROUSEL,
      SPORTS_EVENT_CAROUSEL,
      HERO_CAROUSEL,
      CONTINUE_WATCHING_CAROUSEL,
      TOURNAMENT_SPLASH_HERO,
      COPY,
      TRENDING_NOW_CAROUSEL,
      RECOMMENDED_FOR_YOU_CAROUSEL,
      INLINE_PAGE,
      INLINE_PROMO,
      ACCOUNT_CREATION,
      ACCOUNT_SUCCESS,
      ACCOUNT_LINKING,
      PROFILE,
      REGISTRATION_WALL,
      PLAYBACK_PAYWALL,
      BECAUSE_YOU_WATCHED_CAROUSEL
    )
  }
}
