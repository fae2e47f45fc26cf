package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * UNKNOWN__ is the local fallback for badge strings not listed here.
 */
enum class ContentBadge(val rawValue: String) {
	VIX_PLUS("VIX_PLUS"),
	FREE_EPISODES("FREE_EPISODES"),
	FREE_EPISODE("FREE_EPISODE"),
	NEW_EPISODES("NEW_EPISODES"),
	AD_SUPPORTED("AD_SUPPORTED"),
	FREE("FREE"),
	PREMIUM("PREMIUM"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * Must stay in step with the constants above, minus UNKNOWN__.
		 */
		val type = EnumType(
			"ContentBadge",listOf(
				"VIX_PLUS",
				"FREE_EPISODES",
				"FREE_EPISODE",
				"NEW_EPISODES",
				"AD_SUPPORTED",
				"FREE",
				"PREMIUM"
			))

		/**
		* Returns the enum constant of this type with the specified raw value.
		* The string must match a raw value exactly.
		*
		* If the specified value is not the raw value of a constant in this type,
		* then the value UNKNOWN__ is returned.
		*/
		fun safeValueOf(rawValue: String): ContentBadge = values().find {
			// Exact match, so a badge added to the schema later decodes as UNKNOWN__.
			it.rawValue == rawValue
		} ?: UNKNOWN__

		fun knownValues(): Array<ContentBadge> {
			return arrayOf(
				VIX_PLUS,
				FREE_EPISODES,
				FREE_EPISODE,
				NEW_EPISODES,
				AD_SUPPORTED,
				FREE,
				PREMIUM)
		}
	}
}
