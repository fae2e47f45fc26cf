/*
 * Maps the three series kinds from their wire strings to entries, falling back to UNKNOWN__ for
 * any other string.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
enum class SeriesType(rawValue: String) {
  TV_SERIES("TV_SERIES"),

  NOVELA("NOVELA"),

  NEWS("NEWS"),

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
        name = "SeriesType",
        values = listOf("TV_SERIES", "NOVELA", "NEWS")
    )

    /**
     * The match is exact and case-sensitive, so a value such as "DOCUMENTARY" or "news" matches no
     * raw value and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SeriesType = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<SeriesType> = arrayOf(
      TV_SERIES,
      NOVELA,
      NEWS
    )
  }
}
