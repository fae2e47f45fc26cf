/*
 * Holds a live event's schedule, stream and tracking data; the three dates default to null, while
 * the other fields default to empty values.
 */
package com.selrano.descarga.data.entities.live

import java.util.Date

data class LivePlaybackDataEntity(
    var kickoffDate: Date? = null,
    var scheduledEndTime: Date? = null,
    var scheduledStartTime: Date? = null,
    var stream: LiveStreamEntity? = LiveStreamEntity(),
    var streamId: String? = "",
    var trackingMetadata: LiveTrackingMetadataEntity? = LiveTrackingMetadataEntity()
)
