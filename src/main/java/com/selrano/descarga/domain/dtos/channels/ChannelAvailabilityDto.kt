/*
 * Channel block status; defaults to not blocked with reason "UNKNOWN".
 */
package com.selrano.descarga.domain.dtos.channels

data class ChannelAvailabilityDto(
    val isBlocked: Boolean? = false,
    val reason: String? = "UNKNOWN"
)
