/*
 * Pairs advertising and analytics metadata, each defaulting to a new instance, so both stay
 * non-null unless set to null.
 */
package com.selrano.descarga.domain.dtos.live

import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto

data class LiveTrackingMetadataDto(
    var advertisingMetadata: LiveAdvertisingMetadataDto? = LiveAdvertisingMetadataDto(),
    var analyticsMetadata: AnalyticsMetadataDto? = AnalyticsMetadataDto()
)
