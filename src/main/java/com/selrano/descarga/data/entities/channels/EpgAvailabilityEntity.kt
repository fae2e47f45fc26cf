/*
 * Holds a blocked flag and a reason, defaulting to false and "UNKNOWN" when omitted.
 */
package com.selrano.descarga.data.entities.channels

data class EpgAvailabilityEntity (
    val isBlocked: Boolean? = false,
    val reason: String? = "UNKNOWN"
)
