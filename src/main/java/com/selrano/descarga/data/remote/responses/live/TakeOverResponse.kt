/*
 * Carries the takeover switches, link and update stamp from a JSON response, read by Gson into six
 * fields.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds this without calling a constructor; a missing boolean
 * key reads as false.
 */
data class TakeOverResponse(
    @SerializedName("enableTakeover")
    val enableTakeover: Boolean,
    @SerializedName("holdApiCalls")
    val holdApiCalls: Boolean,
    @SerializedName("lastUpdated")
    val lastUpdated: String,
    @SerializedName("takeoverLink")
    val takeoverLink: String,
    @SerializedName("captureEmail")
    val captureEmail: Boolean,
    @SerializedName("enableApq")
    val enableApq: Boolean
)
