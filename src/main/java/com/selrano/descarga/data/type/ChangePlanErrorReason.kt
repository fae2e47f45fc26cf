package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * UNKNOWN is a real schema value; UNKNOWN__ is the local fallback for unrecognised raw values.
 */
enum class ChangePlanErrorReason(val rawValue: String) {
	SUBSCRIBER_NOT_FOUND("SUBSCRIBER_NOT_FOUND"),
	UNPROCESSABLE_ENTITY("UNPROCESSABLE_ENTITY"),
	TOO_MANY_REQUESTS("TOO_MANY_REQUESTS"),
	INTERNAL_SERVER_ERROR("INTERNAL_SERVER_ERROR"),
	UNKNOWN("UNKNOWN"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * Lists schema values only, so UNKNOWN__ is left out and is never sent as a value.
		 */
		val type = EnumType(
			"ChangePlanErrorReason",listOf(
				"SUBSCRIBER_NOT_FOUND",
				"UNPROCESSABLE_ENTITY",
				"TOO_MANY_REQUESTS",
				"INTERNAL_SERVER_ERROR",
				"UNKNOWN"
			))

		/**
		* Returns the enum constant of this type with the specified raw value.
		* The string must match a raw value exactly.
		*
		* If the specified value is not the raw value of a constant in this type,
		* then the value UNKNOWN__ is returned.
		*/
		fun safeValueOf(rawValue: String): ChangePlanErrorReason = values().find {
			// Matching is exact and case-sensitive, so "unknown" maps to UNKNOWN__, not UNKNOWN.
			it.rawValue == rawValue
		} ?: UNKNOWN__

		/**
		 * Same order as the declared constants, without the UNKNOWN__ fallback.
		 */
		fun knownValues(): Array<ChangePlanErrorReason> {
			return arrayOf(
				SUBSCRIBER_NOT_FOUND,
				UNPROCESSABLE_ENTITY,
				TOO_MANY_REQUESTS,
				INTERNAL_SERVER_ERROR,
				UNKNOWN)
		}
	}
}
