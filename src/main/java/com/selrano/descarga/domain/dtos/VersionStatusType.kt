/*
 * Outcome of an app version check, parsed from a status string.
 */
package com.selrano.descarga.domain.dtos

enum class VersionStatusType {
    SATISFIED,
    REQUIRE_UPGRADE,
    SHOW_WARNING,
    UNKNOWN,
    ;

    companion object {
        /**
         * Compares against the constant names exactly; null, unlisted or differently cased input
         * gives UNKNOWN.
         */
        fun fromValue(value: String?): VersionStatusType = when (value) {
            REQUIRE_UPGRADE.name -> REQUIRE_UPGRADE
            SHOW_WARNING.name -> SHOW_WARNING
            SATISFIED.name -> SATISFIED
            else -> UNKNOWN
        }
    }
}
