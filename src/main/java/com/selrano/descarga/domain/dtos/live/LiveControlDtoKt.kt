@file:JvmName("LiveControlDtoKt")

package com.selrano.descarga.domain.dtos.live

import java.util.Date

/**
 * Keeps only the sports events whose scheduled window contains the current time.
 */
fun LiveControlDto.filterMatches(): LiveControlDto {
    // One timestamp is taken before filtering, so every event is tested against the same instant.
    val currentTime = Date(System.currentTimeMillis())
    return copy(
        sportsEvents = sportsEvents?.filter {
            // Events with no playback data, or a missing start or end time, are dropped. Both
            // bounds are exclusive, so an event starting exactly now is excluded.
            it.playbackData?.let { pd ->
                pd.scheduledStartTime?.before(currentTime) == true &&
                    pd.scheduledEndTime?.after(currentTime) == true
            } ?: false
        }
    )
}
