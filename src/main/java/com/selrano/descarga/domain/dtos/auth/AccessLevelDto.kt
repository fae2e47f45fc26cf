/*
 * Names the access tiers a user can hold, plus an UNKNOWN value.
 */
package com.selrano.descarga.domain.dtos.auth

enum class AccessLevelDto {
    ANONYMOUS, FREE, SUBSCRIBER, UNKNOWN
}
