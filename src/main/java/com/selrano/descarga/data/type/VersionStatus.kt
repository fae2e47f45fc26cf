/*
 * Maps the schema's VersionStatus strings to constants. The schema's own UNKNOWN value is a
 * separate constant from UNKNOWN__, which safeValueOf returns for unlisted strings.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

enum class VersionStatus(val rawValue: String) {

	SATISFIED("SATISFIED"),

	REQUIRE_UPGRADE("REQUIRE_UPGRADE"),

	SHOW_WARNING("SHOW_WARNING"),

	UNKNOWN("UNKNOWN"),

	/**
	 * Auto generated constant for unknown enum values
	 */
	UNKNOWN__("UNKNOWN__"),

	;
	companion object {
		val type = EnumType(
			name = "VersionStatus",
			values = listOf(
				"SATISFIED",
				"REQUIRE_UPGRADE",
				"SHOW_WARNING",
				"UNKNOWN"
			)
		)
		fun safeValueOf(rawValue: String): VersionStatus =
			VersionStatus.values().find { it.rawValue == rawValue } ?: UNKNOWN__

		/**
		 * Leaves out UNKNOWN__ but keeps UNKNOWN, so it matches the four names listed in type.
		 */
		fun knownValues(): Array<VersionStatus> = arrayOf(SATISFIED, REQUIRE_UPGRADE, SHOW_WARNING,
				UNKNOWN)
		
	}
}
