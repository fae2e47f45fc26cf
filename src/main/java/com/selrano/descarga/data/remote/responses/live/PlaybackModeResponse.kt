/*
 * Carries a playback mode string and a URL that Gson reads from the JSON key "link".
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class PlaybackModeResponse(
    @SerializedName("mode")
    val mode: String = "",
    @SerializedName("link")
    val url: String = ""
)
