/*
 * Pairs a typed ad entity with three raw Gson JSON objects for tracking.
 */
package com.selrano.descarga.data.entities.video

import com.google.gson.JsonObject

data class TrackingMetadataEntity(
        val advertisingMetadataEntity: AdvertisingMetadataEntity? = null,
        val sharedMetadata: JsonObject? = JsonObject(),
        val advertisingMetadata: JsonObject? = JsonObject(),
        val analyticsMetadata: JsonObject? = JsonObject()
)
