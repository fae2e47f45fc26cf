/*
 * Maps the schema's VideoType strings to MOVIE, EPISODE, SERIES and EXTRA, with UNKNOWN__ covering
 * any value the client does not list.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

enum class VideoType(val rawValue: String) {

	MOVIE("MOVIE"),

	EPISODE("EPISODE"),

	SERIES("SERIES"),

	EXTRA("EXTRA"),

	/**
	 * Auto generated constant for unknown enum values
	 */
	UNKNOWN__("UNKNOWN__"),

	;
	companion object {
		val type = EnumType(
			name = "VideoType",
			values = listOf(
				"MOVIE",
				"EPISODE",
				"SERIES",
				"EXTRA"
			)
		)
		fun safeValueOf(rawValue: String): VideoType =
			VideoType.values().find { it.rawValue == rawValue } ?: UNKNOWN__

		/**
		 * Leaves out UNKNOWN__, so it lists the same four names as type.
		 */
		fun knownValues(): Array<VideoType> = arrayOf(MOVIE, EPISODE, SERIES, EXTRA)
		
	}
}
