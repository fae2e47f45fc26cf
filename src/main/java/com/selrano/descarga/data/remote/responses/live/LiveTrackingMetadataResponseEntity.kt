/*
 * Groups two optional metadata blocks, advertising and analytics, and each defaults to null when
 * not supplied.
 */
package com.selrano.descarga.data.remote.responses.live

import com.google.gson.annotations.SerializedName

data class LiveTrackingMetadataResponseEntity(
    @SerializedName("advertisingMetadata")
    val advertisingMetadata: AdvertisingMetadataResponseEntity? = null,

    @SerializedName("analyticsMetadata")
    val analyticsMetadata: AnalyticsMetadataResponseEntity? = null
)
