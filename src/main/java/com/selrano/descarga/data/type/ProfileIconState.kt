/*
 * Maps the two icon selection states from their wire strings, using UNKNOWN__ for anything else
 * the server sends.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Profile Icon States
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
enum class ProfileIconState(rawValue: String) {
  SELECTED("SELECTED"),

  UNSELECTED("UNSELECTED"),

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
        name = "ProfileIconState",
        values = listOf("SELECTED", "UNSELECTED")
    )

    /**
     * A string matching neither raw value, such as "HOVER", returns UNKNOWN__ rather than throwing
     * as valueOf would.
     */
    fun safeValueOf(rawValue: String): ProfileIconState = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<ProfileIconState> = arrayOf(
      SELECTED,
      UNSELECTED
    )
  }
}
