/*
 * Holds an event's scheduled dates, stream links and tracking data; nested objects default to new
 * empty instances.
 */
package com.selrano.descarga.domain.dtos.live

import java.util.Date

data class LivePlaybackDataDto(
    var kickoffDate: Date? = null,
    var scheduledEndTime: Date? = null,
    var scheduledStartTime: Date? = null,
    var stream: LiveStreamDto? = LiveStreamDto(),
    var streamId: String? = "",
    var trackingMetadata: LiveTrackingMetadataDto? = LiveTrackingMetadataDto()
)
