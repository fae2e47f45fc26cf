package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps the DRM strings a stream reports to Kotlin constants. NONE is a real schema value, and
 * UNKNOWN__ catches any other string.
 */
enum class JarvisVideoStreamDrm(val rawValue: String) {
  WIDEVINE(rawValue = "WIDEVINE"),
  FAIRPLAY(rawValue = "FAIRPLAY"),
  NONE(rawValue = "NONE"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type = EnumType("JarvisVideoStreamDrm", listOf("WIDEVINE", "FAIRPLAY", "NONE"))

    fun knownValues(): Array<JarvisVideoStreamDrm> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /**
     * The lookup is exact, so an unlisted scheme such as "PLAYREADY" becomes UNKNOWN__ and is not
     * mistaken for NONE.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
