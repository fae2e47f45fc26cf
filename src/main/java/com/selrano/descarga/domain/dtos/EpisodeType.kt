/*
 * Episode kind with string helpers; fromValue sends null or unmatched text to UNKNOWN. Unlike the
 * other enums' helpers, toValue requires a non-null value.
 */
package com.selrano.descarga.domain.dtos

enum class EpisodeType {
    FULL_EPISODE,
    TRAILER,
    UNKNOWN;

    companion object {
        fun fromValue(value: String?): EpisodeType = when (value) {
            "FULL_EPISODE" -> FULL_EPISODE
            "TRAILER" -> TRAILER
            else -> UNKNOWN
        }

        fun toValue(value: EpisodeType): String = when (value) {
            FULL_EPISODE -> "FULL_EPISODE"
            TRAILER -> "TRAILER"
            else -> "UNKNOWN"
        }
    }
}
