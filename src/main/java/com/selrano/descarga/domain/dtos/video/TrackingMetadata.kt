/*
 * Pairs optional typed advertising and analytics metadata with their required raw Gson JsonObject
 * forms, plus shared JSON.
 */
package com.selrano.descarga.domain.dtos.video

import com.google.gson.JsonObject

data class TrackingMetadata(
    val advertisingMetadata: AdvertisingMetadata?,
    val advertisingMetadataJson: JsonObject,
    val analyticsMetadata: AnalyticsMetadata?,
    val analyticsMetadataJson: JsonObject,
    val sharedMetadataJson: JsonObject
)
