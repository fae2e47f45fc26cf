/*
 * Parses tournament types: anything but exact "LEAGUE" or "CUP", including null, yields UNKNOWN.
 */
package com.selrano.descarga.domain.dtos

enum class SportsTournamentType {
    LEAGUE, CUP, UNKNOWN;

    companion object {
        fun fromValue(value: String?) = when (value) {
            "LEAGUE" -> LEAGUE
            "CUP" -> CUP
            else -> UNKNOWN
        }
    }
}
