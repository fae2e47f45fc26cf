/*
 * Stream availability flag and reason, defaulting to not blocked with reason "UNKNOWN".
 */
package com.selrano.descarga.domain.dtos.video

data class VideoContentStreamAvailabilityDto(
    val isBlocked: Boolean? = false,
    val reason: String? = "UNKNOWN"
)
