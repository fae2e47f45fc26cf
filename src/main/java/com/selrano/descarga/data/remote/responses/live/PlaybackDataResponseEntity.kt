/*
 * Groups a playback item's kickoff and scheduled times, stream id, stream details and tracking
 * metadata as Gson maps them from JSON.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a missing key stays null and readers must null-check it; the
 * times are kept as raw strings and are not parsed here.
 */
data class PlaybackDataResponseEntity(
    @SerializedName("kickoffDate")
    val kickoffDate: String? = null,
    @SerializedName("scheduledEndTime")
    val scheduledEndTime: String? = null,
    @SerializedName("scheduledStartTime")
    val scheduledStartTime: String? = null,
    @SerializedName("stream")
    val stream: LiveStreamResponseEntity? = null,
    @SerializedName("streamId")
    val streamId: String? = null,
    @SerializedName("trackingMetadata")
    val trackingMetadata: LiveTrackingMetadataResponseEntity? = null
)
