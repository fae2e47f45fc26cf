/*
 * Subscription error kinds; safeValueOf matches exact constant names, so renaming one makes the
 * old name resolve to UNKNOWN.
 */
package com.selrano.descarga.domain.dtos.payments

enum class SubscriptionErrors {
    INTERNAL_SERVER_ERROR,
    REQUIRES_REGISTRATION,
    SUBSCRIPTION_ALREADY_EXISTS,
    SUBSCRIPTION_EXPIRED,
    TOKEN_ALREADY_USED,
    UNKNOWN,
    UNPROCESSABLE_ENTITY,
    USER_NOT_FOUND,
    VERIFICATION_FAILED_AT_SOURCE
}
