/*
 * Login state with companion string helpers. A null or unknown string gives UNKNOWN, and null or
 * UNKNOWN gives "UNKNOWN", so all three values round-trip.
 */
package com.selrano.descarga.domain.dtos

import java.io.Serializable

@Suppress("EnumNaming")
enum class CredentialsType : Serializable {
    LOGGED_OUT,
    LOGGED_IN,
    UNKNOWN;

    companion object {
        fun fromValue(value: String?) : CredentialsType {
            return when (value) {
                "LOGGED_OUT" -> LOGGED_OUT
                "LOGGED_IN" -> LOGGED_IN
                else -> UNKNOWN
            }
        }

        fun toValue(value: CredentialsType?) : String {
            return when (value) {
                LOGGED_OUT -> "LOGGED_OUT"
                LOGGED_IN -> "LOGGED_IN"
                else -> "UNKNOWN"
            }
        }
    }
}
