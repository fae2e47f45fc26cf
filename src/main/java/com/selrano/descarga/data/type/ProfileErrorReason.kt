/*
 * Maps the schema's ProfileErrorReason enum to Kotlin entries by their wire strings. The companion
 * holds the schema descriptor, and safeValueOf turns incoming text into an entry, falling back to
 * UNKNOWN__.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Error reason
 *
 */
@Suppress("ENUM_ENTRY_NAME_CASE", "unused")
enum class ProfileErrorReason(rawValue: String) {
  MAX_PROFILES_EXCEEDED("MAX_PROFILES_EXCEEDED"),

  PROFILE_ALREADY_EXISTS("PROFILE_ALREADY_EXISTS"),

  CANNOT_DELETE_PROFILE("CANNOT_DELETE_PROFILE"),

  INVALID_PROFILE_NAME("INVALID_PROFILE_NAME"),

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
        name = "ProfileErrorReason",
        values = listOf("MAX_PROFILES_EXCEEDED", "PROFILE_ALREADY_EXISTS", "CANNOT_DELETE_PROFILE",
            "INVALID_PROFILE_NAME")
    )

    /**
     * Scans every entry, UNKNOWN__ included, for an exact case-sensitive match.
     * "PROFILE_ALREADY_EXISTS" gives that entry, while "profile_already_exists" or a value this
     * client lacks gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ProfileErrorReason = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * Leaves out UNKNOWN__, matching the four names listed in type.
     */
    fun knownValues(): Array<ProfileErrorReason> = arrayOf(
      MAX_PROFILES_EXCEEDED,
      PROFILE_ALREADY_EXISTS,
      CANNOT_DELETE_PROFILE,
      INVALID_PROFILE_NAME
    )
  }
}
