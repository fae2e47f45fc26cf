package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * UNKNOWN__ is the local fallback; every other constant mirrors a schema value.
 */
enum class ContentBlockReason(val rawValue: String) {
	GEO_BLOCK("GEO_BLOCK"),
	BEFORE_START_DATE("BEFORE_START_DATE"),
	AFTER_END_DATE("AFTER_END_DATE"),
	VOD_NOT_ALLOWED("VOD_NOT_ALLOWED"),
	NOT_FOUND("NOT_FOUND"),
	REQUIRES_REGISTRATION("REQUIRES_REGISTRATION"),
	REQUIRES_SUBSCRIPTION("REQUIRES_SUBSCRIPTION"),
	CHANNEL_OFF_SCHEDULE("CHANNEL_OFF_SCHEDULE"),
	KIDS_NOT_ALLOWED("KIDS_NOT_ALLOWED"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * Holds the nine schema values; UNKNOWN__ is deliberately absent.
		 */
		val type = EnumType(
			"ContentBlockReason",listOf(
				"GEO_BLOCK",
				"BEFORE_START_DATE",
				"AFTER_END_DATE",
				"VOD_NOT_ALLOWED",
				"NOT_FOUND",
				"REQUIRES_REGISTRATION",
				"REQUIRES_SUBSCRIPTION",
				"CHANNEL_OFF_SCHEDULE",
				"KIDS_NOT_ALLOWED"
			))

		/**
		* Returns the enum constant of this type with the specified raw value.
		* The string must match a raw value exactly.
		*
		* If the specified value is not the raw value of a constant in this type,
		* then the value UNKNOWN__ is returned.
		*/
		fun safeValueOf(rawValue: String): ContentBlockReason = values().find {
			// Linear scan over ten constants; an unmatched or differently cased string yields
			// UNKNOWN__.
			it.rawValue == rawValue
		} ?: UNKNOWN__

		/**
		 * Nine known reasons, in declaration order, excluding the fallback.
		 */
		fun knownValues(): Array<ContentBlockReason> {
			return arrayOf(
				GEO_BLOCK,
				BEFORE_START_DATE,
				AFTER_END_DATE,
				VOD_NOT_ALLOWED,
				NOT_FOUND,
				REQUIRES_REGISTRATION,
				REQUIRES_SUBSCRIPTION,
				CHANNEL_OFF_SCHEDULE,
				KIDS_NOT_ALLOWED)
		}
	}
}
