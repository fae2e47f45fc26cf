/*
 * Maps the GraphQL ExtraType enum strings to Kotlin constants, and maps any unrecognised string to
 * UNKNOWN__.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

enum class ExtraType(val rawValue: String) {
  TRAILER(rawValue = "TRAILER"),
  BEHIND_THE_SCENES(rawValue = "BEHIND_THE_SCENES"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    /**
     * The schema list leaves out UNKNOWN__, so only TRAILER and BEHIND_THE_SCENES are declared as
     * GraphQL values.
     */
    val type = EnumType("ExtraType", listOf("TRAILER", "BEHIND_THE_SCENES"))

    fun knownValues(): Array<ExtraType> = values().filter { it != UNKNOWN__ }.toTypedArray()

    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
