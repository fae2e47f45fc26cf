/*
 * Converts subscription-type strings to constants and back.
 */
package com.selrano.descarga.domain.dtos

enum class SubscriptionType {
    SVOD,
    AVOD,
    ANON;

    companion object {
        /**
         * Null or unrecognised input falls back to AVOD, not to an error value, so writing a bad
         * string back out gives "AVOD".
         */
        fun fromValue(value: String?) = when (value) {
            "SVOD" -> SVOD
            "AVOD" -> AVOD
            "ANON" -> ANON
            else -> AVOD
        }

        /**
         * The parameter is non-null, so the when covers every constant without an else.
         */
        fun toValue(value: SubscriptionType) = when (value) {
            SVOD -> "SVOD"
            AVOD -> "AVOD"
            ANON -> "ANON"
        }
    }
}
