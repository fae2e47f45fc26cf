/*
 * Gson model of a play session: its id, a nullable expiry Date and a float expiresIn value, with
 * only sessionId given a default.
 */
package com.selrano.descarga.data.remote.responses.continue_watching

import com.google.gson.annotations.SerializedName

import java.util.Date

data class PlaySessionResponse(
    @SerializedName("sessionId")
    val sessionId: String = "",
    @SerializedName("expiry")
    val expiry: Date?,
    @SerializedName("expiresIn")
    val expiresIn: Float
)
