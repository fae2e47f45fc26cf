/*
 * Turns error reason strings from the schema into enum constants. The schema's own UNKNOWN is kept
 * apart from the UNKNOWN__ fallback, which covers strings outside the list. The type descriptor
 * and knownValues both list the nine schema values, and safeValueOf is the path from raw text to a
 * constant.
 */
package com.selrano.descarga.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Provides reasons of subscription error
 */
enum class SubscriptionErrorReason(val rawValue: String) {
    INTERNAL_SERVER_ERROR("INTERNAL_SERVER_ERROR"),
    REQUIRES_REGISTRATION("REQUIRES_REGISTRATION"),
    SUBSCRIPTION_ALREADY_EXISTS("SUBSCRIPTION_ALREADY_EXISTS"),
    SUBSCRIPTION_EXPIRED("SUBSCRIPTION_EXPIRED"),
    TOKEN_ALREADY_USED("TOKEN_ALREADY_USED"),
    /**
     * A real schema value: safeValueOf("UNKNOWN") returns this constant, not UNKNOWN__, so callers
     * must handle both.
     */
    UNKNOWN("UNKNOWN"),
    UNPROCESSABLE_ENTITY("UNPROCESSABLE_ENTITY"),
    USER_NOT_FOUND("USER_NOT_FOUND"),
    VERIFICATION_FAILED_AT_SOURCE("VERIFICATION_FAILED_AT_SOURCE"),
    /**
     * Auto-generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
          name = "SubscriptionErrorReason",
          values = listOf(
          "INTERNAL_SERVER_ERROR",
          "REQUIRES_REGISTRATION",
          "SUBSCRIPTION_ALREADY_EXISTS",
          "SUBSCRIPTION_EXPIRED",
          "TOKEN_ALREADY_USED",
          "UNKNOWN",
          "UNPROCESSABLE_ENTITY",
          "USER_NOT_FOUND",
          "VERIFICATION_FAILED_AT_SOURCE"
          )
        )

        /**
         * Scans every constant, so "UNKNOWN__" itself maps to UNKNOWN__, and "EXPIRED" also gives
         * UNKNOWN__ because only the exact rawValue matches.
         */
        fun safeValueOf(rawValue: String): SubscriptionErrorReason = values().find { it.rawValue == rawValue } ?: UNKNOWN__

        fun knownValues(): Array<SubscriptionErrorReason> = arrayOf(
          INTERNAL_SERVER_ERROR,
          REQUIRES_REGISTRATION,
          SUBSCRIPTION_ALREADY_EXISTS,
          SUBSCRIPTION_EXPIRED,
          TOKEN_ALREADY_USED,
          UNKNOWN,
          UNPROCESSABLE_ENTITY,
          USER_NOT_FOUND,
          VERIFICATION_FAILED_AT_SOURCE
        )
    }
}
