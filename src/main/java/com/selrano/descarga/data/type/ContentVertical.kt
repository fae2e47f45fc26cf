package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Three schema verticals plus UNKNOWN__ for unrecognised raw values.
 */
enum class ContentVertical(val rawValue: String) {
	NEWS("NEWS"),
	SPORTS("SPORTS"),
	ENTERTAINMENT("ENTERTAINMENT"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * UNKNOWN__ is not part of the schema list.
		 */
		val type = EnumType(
			"ContentVertical",listOf(
				"NEWS",
				"SPORTS",
				"ENTERTAINMENT"
			))

		/**
		* Returns the enum constant of this type with the specified raw value.
		* The string must match a raw value exactly.
		*
		* If the specified value is not the raw value of a constant in this type,
		* then the value UNKNOWN__ is returned.
		*/
		fun safeValueOf(rawValue: String): ContentVertical = values().find {
			// For example, "SPORTS" gives SPORTS, while "Sports" gives UNKNOWN__.
			it.rawValue == rawValue
		} ?: UNKNOWN__

		/**
		 * Returns a new array on each call, without UNKNOWN__.
		 */
		fun knownValues(): Array<ContentVertical> {
			return arrayOf(
				NEWS,
				SPORTS,
				ENTERTAINMENT)
		}
	}
}
