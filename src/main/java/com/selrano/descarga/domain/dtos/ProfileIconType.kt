/*
 * Maps profile icon colours between strings and enum constants. Each colorName equals its
 * constant's name.
 */
package com.selrano.descarga.domain.dtos

enum class ProfileIconType(val colorName: String) {
    ORANGE("ORANGE"),
    PINK("PINK"),
    YELLOW("YELLOW"),
    GREEN("GREEN"),
    BLUE("BLUE"),
    PURPLE("PURPLE"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * The match is exact and case-sensitive. Null or any other text gives UNKNOWN.
         */
        fun fromValue(value: String?): ProfileIconType {
            return when (value) {
                "ORANGE" -> ORANGE
                "PINK" -> PINK
                "YELLOW" -> YELLOW
                "GREEN" -> GREEN
                "BLUE" -> BLUE
                "PURPLE" -> PURPLE
                else -> UNKNOWN
            }
        }

        /**
         * A null argument returns "UNKNOWN", the same string as the UNKNOWN constant's colorName.
         */
        fun toValue(value: ProfileIconType?): String {
            return value?.colorName ?: "UNKNOWN"
        }
    }
}
