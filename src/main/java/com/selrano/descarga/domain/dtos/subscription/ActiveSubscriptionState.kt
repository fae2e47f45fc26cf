/*
 * Lists six subscription states as plain constants carrying no extra data.
 */
package com.selrano.descarga.domain.dtos.subscription

enum class ActiveSubscriptionState {
    ACTIVE,
    CANCELED,
    EXPIRED,
    FAILED,
    PAUSED,
    UNKNOWN,
}
