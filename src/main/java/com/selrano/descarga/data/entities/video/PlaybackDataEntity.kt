/*
 * Groups what playback of a stream uses: stream metadata and entity, profile progress, tracking
 * data, scheduled start and end, kickoff date and stream id.
 */
package com.selrano.descarga.data.entities.video

import com.selrano.descarga.data.entities.StreamEntity
import com.selrano.descarga.domain.dtos.video.StreamMetadataDto
import java.util.Date

/**
 * No field has a default, so every value, even null, must be passed.
 */
data class PlaybackDataEntity(
        val streamMetadata: StreamMetadataDto?,
        val stream: StreamEntity?,
        val profileMediaStatus: ProfileMediaStatusEntity?,
        val trackingMetadata: TrackingMetadataEntity?,
        val scheduledStartTime: Date?,
        val scheduledEndTime: Date?,
        val kickoffDate: Date?,
        val streamId: String?
)
