/*
 * Maps the schema's VideoStreamPreferredProvider strings AKTA and JARVIS to constants, falling
 * back to UNKNOWN__ for any other string.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

enum class VideoStreamPreferredProvider(val rawValue: String) {

	AKTA("AKTA"),

	JARVIS("JARVIS"),

	/**
	 * Auto generated constant for unknown enum values
	 */
	UNKNOWN__("UNKNOWN__"),

	;
	companion object {
		val type = EnumType(
			name = "VideoStreamPreferredProvider",
			values = listOf(
				"AKTA",
				"JARVIS"
			)
		)
		/**
		 * Scans all entries for an exact match, so "akta" returns UNKNOWN__, not AKTA.
		 */
		fun safeValueOf(rawValue: String): VideoStreamPreferredProvider =
			VideoStreamPreferredProvider.values().find { it.rawValue == rawValue } ?: UNKNOWN__

		fun knownValues(): Array<VideoStreamPreferredProvider> = arrayOf(AKTA, JARVIS)
		
	}
}
