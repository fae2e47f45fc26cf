/*
 * Every field is nullable and defaults to null, except analyticsMetadata, which defaults to a new
 * empty JsonObject.
 */
package com.selrano.descarga.domain.dtos.video

import com.google.gson.JsonObject

data class TrackingMetadataDto(
    val advertisingMetadata: AdvertisingMetadataDto? = null,
    val advertisingMetadataJson: JsonObject? = null,
    val analyticsMetadata: JsonObject? = JsonObject(),
    val sharedMetadata: JsonObject? = null
)
