package com.selrano.descarga.domain.dtos

import java.io.Serializable

enum class VideoType : Serializable {
    MOVIE,
    EPISODE,
    SERIES,
    EXTRA,
    /** A short clip: shown and played like a movie on the details screen. */
    CLIP,
    /**
     * An episode opened before its series is known: the details screen loads the series from the
     * episode's series id.
     */
    EPISODE_TEMP,
    UNKNOWN;

    companion object {
        /**
         * Exact, case-sensitive match; null or any other string becomes UNKNOWN.
         */
        fun fromValue(value: String?): VideoType {
            return when (value) {
                "SERIES" -> SERIES
                "EPISODE" -> EPISODE
                "EXTRA" -> EXTRA
                "MOVIE" -> MOVIE
                else -> UNKNOWN
            }
        }

        /**
         * Round-trips with fromValue; UNKNOWN maps to "UNKNOWN", which fromValue turns back into
         * UNKNOWN.
         */
        fun toValue(value: VideoType): String {
            return when (value) {
                MOVIE -> "MOVIE"
                EPISODE -> "EPISODE"
                SERIES -> "SERIES"
                EXTRA -> "EXTRA"
                else -> "UNKNOWN"
            }
        }
    }
}
