/*
 * Gson model of one playback record: media id, current position, duration, intro and outro marker
 * positions, and linked series and next-episode media ids.
 */
package com.selrano.descarga.data.remote.responses.continue_watching

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so absent keys stay null and readers must check
 * each value before use.
 */
data class VideoPlaySession(
    @SerializedName("mediaId")
    var mediaId: String? = null,
    @SerializedName("currentPosition")
    var currentPosition: Int? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("introStartPosition")
    var introStartPosition: Int? = null,
    @SerializedName("introEndPosition")
    var introEndPosition: Int? = null,
    @SerializedName("outroStartPosition")
    var outroStartPosition: Int? = null,
    @SerializedName("seriesMediaId")
    var seriesMediaId: String? = null,
    @SerializedName("nextEpisodeMediaId")
    var nextEpisodeMediaId: String? = null
)
