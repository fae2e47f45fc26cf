/*
 * Maps the schema enum UiNavigationIconName to Kotlin constants, each holding its wire string as
 * rawValue, with UNKNOWN__ as the fallback for strings that match no constant.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

enum class UiNavigationIconName(
  val rawValue: String
) {
  CHANNELS("CHANNELS"),
  DOWNLOADS("DOWNLOADS"),
  HOME("HOME"),
  KEBAB("KEBAB"),
  KIDS("KIDS"),
  MOVIES("MOVIES"),
  NEWS("NEWS"),
  NOVELAS("NOVELAS"),
  ON_DEMAND("ON_DEMAND"),
  SEARCH("SEARCH"),
  SERIES("SERIES"),
  SETTINGS("SETTINGS"),
  TROPHY("TROPHY"),
  USER("USER"),
  VIX_PLUS("VIX_PLUS"),
  PLUS_SYMBOL("PLUS_SYMBOL"),
  PREMIUM("PREMIUM"),
  VIX("VIX"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("UiNavigationIconName", listOf("CHANNELS", "DOWNLOADS", "HOME", "KEBAB", "KIDS", "MOVIES", "NEWS",
        "NOVELAS", "ON_DEMAND", "SEARCH", "SERIES", "SETTINGS", "TROPHY", "USER", "VIX_PLUS", "PLUS_SYMBOL", "PREMIUM", "VIX"))

    /**
     * This does an exact, case-sensitive match over all constants. For example, "HOME" gives HOME,
     * while "home" gives UNKNOWN__ and the call does not throw.
     */
    fun safeValueOf(rawValue: String): UiNavigationIconName = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Each call returns a new array of the 18 schema-declared constants in declaration order,
     * without UNKNOWN__.
     */
    fun knownValues(): Array<UiNavigationIconName> = arrayOf(
      CHANNELS,
      DOWNLOADS,
      HOME,
      KEBAB,
      KIDS,
      MOVIES,
      NEWS,
      NOVELAS,
      ON_DEMAND,
      SEARCH,
      SERIES,
      SETTINGS,
      TROPHY,
      USER,
      VIX_PLUS,
      PLUS_SYMBOL,
      PREMIUM,
      VIX
    )
  }
}
