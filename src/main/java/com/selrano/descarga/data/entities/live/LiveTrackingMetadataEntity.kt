/*
 * Groups advertising and analytics metadata for live tracking; both stay nullable, but each
 * defaults to a new instance built with no arguments rather than to null.
 */
package com.selrano.descarga.data.entities.live

import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto

data class LiveTrackingMetadataEntity(
    var advertisingMetadata: LiveAdvertisingMetadataEntity? = LiveAdvertisingMetadataEntity(),
    var analyticsMetadata: AnalyticsMetadataDto? = AnalyticsMetadataDto()
)
