/*
 * Converts the reason a video stream is blocked between its string form and an enum, with UNKNOWN
 * catching anything that is not recognised.
 */
package com.selrano.descarga.domain.dtos

enum class VideoContentStreamBlockReason {
    GEO_BLOCK,
    BEFORE_START_DATE,
    AFTER_END_DATE,
    VOD_NOT_ALLOWED,
    NOT_FOUND,
    REQUIRES_REGISTRATION,
    REQUIRES_SUBSCRIPTION,
    KIDS_NOT_ALLOWED,
    UNKNOWN;

    companion object {
        /**
         * Matches case-sensitively on the exact constant name, so null, an empty string or a
         * spelling like "geo_block" falls through to UNKNOWN.
         */
        fun fromValue(value: String?): VideoContentStreamBlockReason {
            return when (value) {
                "GEO_BLOCK" -> GEO_BLOCK
                "BEFORE_START_DATE" -> BEFORE_START_DATE
                "AFTER_END_DATE" -> AFTER_END_DATE
                "VOD_NOT_ALLOWED" -> VOD_NOT_ALLOWED
                "NOT_FOUND" -> NOT_FOUND
                "REQUIRES_REGISTRATION" -> REQUIRES_REGISTRATION
                "REQUIRES_SUBSCRIPTION" -> REQUIRES_SUBSCRIPTION
                "KIDS_NOT_ALLOWED" -> KIDS_NOT_ALLOWED
                else -> UNKNOWN
            }
        }

        /**
         * Returns each constant's own name, and only UNKNOWN reaches the else branch, so
         * fromValue(toValue(x)) gives back x for every constant.
         */
        fun toValue(value: VideoContentStreamBlockReason): String {
            return when (value) {
                GEO_BLOCK -> "GEO_BLOCK"
                BEFORE_START_DATE -> "BEFORE_START_DATE"
                AFTER_END_DATE -> "AFTER_END_DATE"
                VOD_NOT_ALLOWED -> "VOD_NOT_ALLOWED"
                NOT_FOUND -> "NOT_FOUND"
                REQUIRES_REGISTRATION -> "REQUIRES_REGISTRATION"
                REQUIRES_SUBSCRIPTION -> "REQUIRES_SUBSCRIPTION"
                KIDS_NOT_ALLOWED -> "KIDS_NOT_ALLOWED"
                else -> "UNKNOWN"
            }
        }
    }
}
