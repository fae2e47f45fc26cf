/*
 * Maps the two tournament kinds, league and cup, from their wire strings to entries, with
 * UNKNOWN__ for any other value.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 *
 * Sports tournament type
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
enum class SportsTournamentType(rawValue: String) {
  LEAGUE("LEAGUE"),

  CUP("CUP"),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  val rawValue: String

  init {
    this.rawValue = rawValue
  }

  companion object {
    val type: EnumType = EnumType(
        name = "SportsTournamentType",
        values = listOf("LEAGUE", "CUP")
    )

    /**
     * An exact match on rawValue means "CUP" gives CUP, while "FRIENDLY" or "cup" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SportsTournamentType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<SportsTournamentType> = arrayOf(
      LEAGUE,
      CUP
    )
  }
}
