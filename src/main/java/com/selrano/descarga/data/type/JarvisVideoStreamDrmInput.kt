package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Maps the DRM values accepted as input to Kotlin constants. Unlike JarvisVideoStreamDrm, this
 * enum has no NONE entry.
 */
enum class JarvisVideoStreamDrmInput(val rawValue: String) {
  WIDEVINE(rawValue = "WIDEVINE"),
  FAIRPLAY(rawValue = "FAIRPLAY"),
  UNKNOWN__(rawValue = "UNKNOWN__");

  companion object {
    val type = EnumType("JarvisVideoStreamDrmInput", listOf("WIDEVINE", "FAIRPLAY"))

    fun knownValues(): Array<JarvisVideoStreamDrmInput> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /**
     * Any string other than "WIDEVINE" or "FAIRPLAY", including "NONE", resolves to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
