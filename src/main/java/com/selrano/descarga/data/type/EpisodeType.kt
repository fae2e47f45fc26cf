/*
 * Maps the GraphQL EpisodeType enum strings to Kotlin constants, and maps any unrecognised string
 * to UNKNOWN__.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

enum class EpisodeType(val rawValue: String) {
  FULL_EPISODE(rawValue = "FULL_EPISODE"),
  TRAILER(rawValue = "TRAILER"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type = EnumType("EpisodeType", listOf("FULL_EPISODE", "TRAILER"))

    fun knownValues(): Array<EpisodeType> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /**
     * The match on rawValue is exact and case-sensitive, so "trailer" or an unlisted "CLIP" yields
     * UNKNOWN__ and does not throw.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
