@file:JvmName("SubscriptionErrorsKt")

package com.selrano.descarga.domain.dtos.payments

// Maps an error name to its enum constant, falling back to UNKNOWN for unrecognised names
fun safeValueOf(value: String): SubscriptionErrors = try {
    // valueOf is case-sensitive and throws IllegalArgumentException for names with no matching
    // constant.
    SubscriptionErrors.valueOf(value)
} catch (e: Exception) {
    // Any exception, including an unmatched name, maps to UNKNOWN instead of propagating.
    SubscriptionErrors.UNKNOWN
}
