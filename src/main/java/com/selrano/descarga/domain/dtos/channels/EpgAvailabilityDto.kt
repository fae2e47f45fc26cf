/*
 * EPG block status, same shape and defaults as channel availability.
 */
package com.selrano.descarga.domain.dtos.channels

data class EpgAvailabilityDto(
    val isBlocked: Boolean? = false,
    val reason: String? = "UNKNOWN"
)
