/*
 * Describes one continue-watching item to sync, with its media and series IDs, position, duration
 * and timestamp; every field is nullable, so any of them may be absent, and Gson uses the
 * annotated names.
 */
package com.selrano.descarga.data.remote.requests

import com.google.gson.annotations.SerializedName

data class ContinueWatchingSyncItem(
    @SerializedName("mediaId")
    val mediaId: String?,

    @SerializedName("seriesMediaId")
    val seriesMediaId: String?,

    @SerializedName("currentPosition")
    val currentPosition: Int?,

    @SerializedName("duration")
    val duration: Int?,

    @SerializedName("timestamp")
    val timestamp: String?
)
