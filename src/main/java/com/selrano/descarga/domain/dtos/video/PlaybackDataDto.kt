/*
 * Gathers what playback of one stream needs: stream metadata, manifest link, viewer progress,
 * tracking data, schedule and kickoff dates, and stream id.
 */
package com.selrano.descarga.domain.dtos.video

import java.util.Date

/**
 * All fields are nullable, and only profileMediaStatus is a var, so the viewer's progress can be
 * replaced on an existing instance.
 */
data class PlaybackDataDto(
    val streamMetadata: StreamMetadataDto?,
    val stream: StreamDto?,
    var profileMediaStatus: ProfileMediaStatusDto?,
    val trackingMetadata: TrackingMetadataDto?,
    val scheduledStartTime: Date?,
    val scheduledEndTime: Date?,
    val kickoffDate: Date?,
    val streamId: String?,
)
