/*
 * Top-level live control payload holding display copy, a list of sports events and string-keyed
 * playback mode overrides.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

/**
 * The overrides map keeps insertion order and, unlike the other two fields, defaults to null.
 */
data class LiveControlResponse(
    @SerializedName("copy")
    var copy: CopyResponseEntity? = CopyResponseEntity(),

    @SerializedName("sportsEvents")
    var sportsEvents: List<SportsEventResponseEntity>? = listOf(),

    @SerializedName("playbackModeOverrides")
    var playbackModeOverrides: LinkedHashMap<String, PlaybackModeResponse>? = null
)
