/*
 * Converts series-type strings to enum constants and back; null or any unrecognised string becomes
 * UNKNOWN, and toValue writes a null constant as "UNKNOWN".
 */
package com.selrano.descarga.domain.dtos

enum class SeriesTypeDto {
    TV_SERIES,
    NOVELA,
    NEWS,
    UNKNOWN;

    companion object {
        fun fromValue(value: String?) = when (value) {
            "TV_SERIES" -> TV_SERIES
            "NOVELA" -> NOVELA
            "NEWS" -> NEWS
            else -> UNKNOWN
        }

        fun toValue(value: SeriesTypeDto?) = when (value) {
            TV_SERIES -> "TV_SERIES"
            NOVELA -> "NOVELA"
            NEWS -> "NEWS"
            else -> "UNKNOWN"
        }
    }
}
