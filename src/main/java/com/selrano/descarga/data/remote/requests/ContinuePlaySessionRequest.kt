/*
 * Request body that carries one play session under the JSON key video; the session may be null and
 * can be replaced after construction.
 */
package com.selrano.descarga.data.remote.requests

import com.google.gson.annotations.SerializedName
import com.selrano.descarga.data.remote.responses.continue_watching.VideoPlaySession

data class ContinuePlaySessionRequest(
    @SerializedName("video") var video: VideoPlaySession?
)
