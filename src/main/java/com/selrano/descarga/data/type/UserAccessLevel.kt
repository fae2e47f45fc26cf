/*
 * Maps the schema's UserAccessLevel strings to Kotlin constants, with UNKNOWN__ as the fallback
 * for any string the client does not list.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

enum class UserAccessLevel(val rawValue: String) {

	ANONYMOUS("ANONYMOUS"),

	FREE("FREE"),

	SUBSCRIBER("SUBSCRIBER"),

	/**
	 * Auto generated constant for unknown enum values
	 */
	UNKNOWN__("UNKNOWN__"),

	;
	companion object {
		val type = EnumType(
			name = "UserAccessLevel",
			values = listOf(
				"ANONYMOUS",
				"FREE",
				"SUBSCRIBER"
			)
		)
		/**
		 * Matches rawValue exactly and case-sensitively, so "free" yields UNKNOWN__ rather than
		 * FREE.
		 */
		fun safeValueOf(rawValue: String): UserAccessLevel =
			UserAccessLevel.values().find { it.rawValue == rawValue } ?: UNKNOWN__

		fun knownValues(): Array<UserAccessLevel> = arrayOf(ANONYMOUS, FREE, SUBSCRIBER)
		
	}
}
