package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

/**
 * Wraps only the list of key-value pairs read from the keyValues key.
 */
data class AnalyticsMetadataResponseEntity(
    @SerializedName("keyValues")
    val keyValues: List<KeyValueResponse>
)
