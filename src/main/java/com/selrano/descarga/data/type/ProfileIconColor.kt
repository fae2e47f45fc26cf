/*
 * Maps the schema's six icon colors to Kotlin entries by their wire strings, with UNKNOWN__
 * catching any color the client does not list.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Profile Icon Colors
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
enum class ProfileIconColor(rawValue: String) {
  ORANGE("ORANGE"),

  PINK("PINK"),

  YELLOW("YELLOW"),

  GREEN("GREEN"),

  BLUE("BLUE"),

  PURPLE("PURPLE"),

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
        name = "ProfileIconColor",
        values = listOf("ORANGE", "PINK", "YELLOW", "GREEN", "BLUE", "PURPLE")
    )

    /**
     * The match is exact, so "PINK" gives PINK, but "Pink" or an added color gives UNKNOWN__
     * instead of an exception.
     */
    fun safeValueOf(rawValue: String): ProfileIconColor = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Returns the six colors without UNKNOWN__, in declaration order.
     */
    fun knownValues(): Array<ProfileIconColor> = arrayOf(
      ORANGE,
      PINK,
      YELLOW,
      GREEN,
      BLUE,
      PURPLE
    )
  }
}
