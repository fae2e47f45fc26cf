package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * What a contributor's independent role is to the creation of a show.
 */
enum class ContributorRole(val rawValue: String) {
  /**
   * The producer of a show or a film.
   */
  PRODUCER("PRODUCER"),

  /**
   * The director of a show or a film.
   */
  DIRECTOR("DIRECTOR"),

  /**
   * An actor in a show or a film.
   */
  ACTOR("ACTOR"),

  /**
   * A host of a show.
   */
  HOST("HOST"),

  /**
   * Fallback for raw values that match no known role.
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * UNKNOWN__ is left out of the schema enum and of knownValues, so it is only ever produced by
   * safeValueOf.
   */
  companion object {
    val type: EnumType = EnumType(
        "ContributorRole",
        listOf(
			"PRODUCER",
			"DIRECTOR",
			"ACTOR",
			"HOST"
        )
    )

    /**
     * Matching is exact and case-sensitive; an unknown or newly added server value maps to
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ContributorRole {
      return values()
          .firstOrNull { it.rawValue == rawValue }
          ?: UNKNOWN__
    }

    /**
     * Lists only the real schema roles, so callers can iterate them without meeting UNKNOWN__.
     */
    fun knownValues() = arrayOf(
      PRODUCER,
      DIRECTOR,
      ACTOR,
      HOST,
    )
  }
}
