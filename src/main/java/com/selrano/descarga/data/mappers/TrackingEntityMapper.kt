/*
 * Converts tracking metadata between its data-layer entity and domain DTO in both directions.
 * Analytics and shared metadata pass straight across. The advertising part is rebuilt each way by
 * private overloads of the same shape, and its key-value list is copied into a fresh list.
 */
package com.selrano.descarga.data.mappers

import com.google.gson.JsonObject
import com.selrano.descarga.data.entities.video.AdvertisingMetadataEntity
import com.selrano.descarga.data.entities.video.TrackingMetadataEntity
import com.selrano.descarga.domain.dtos.video.AdvertisingMetadataDto
import com.selrano.descarga.domain.dtos.video.TrackingMetadataDto

class TrackingEntityMapper() {
    /**
     * A null entity still yields a DTO. Its analytics, shared and JSON fields are null, and its
     * advertising DTO has a null adUnit and empty keyValues. The JSON field is read from the
     * entity's advertisingMetadata, not from advertisingMetadataEntity.
     */
    fun mapTrackingMetadata(trackingMetadata: TrackingMetadataEntity?): TrackingMetadataDto {
        return TrackingMetadataDto(
            analyticsMetadata = trackingMetadata?.analyticsMetadata,
            advertisingMetadata = mapAdvertising(trackingMetadata?.advertisingMetadataEntity),
            sharedMetadata = trackingMetadata?.sharedMetadata,
            advertisingMetadataJson = trackingMetadata?.advertisingMetadata
        )
    }

    fun mapTrackingMetadata(
        trackingMetadata: TrackingMetadataDto
    ): TrackingMetadataEntity {
        // advertisingMetadataJson is not copied back, so a DTO mapped to an entity and back loses
        // it.
        return TrackingMetadataEntity(
            analyticsMetadata = trackingMetadata.analyticsMetadata,
            advertisingMetadataEntity = mapAdvertising(trackingMetadata.advertisingMetadata),
            sharedMetadata = trackingMetadata.sharedMetadata
        )
    }

    private fun mapAdvertising(
        value: AdvertisingMetadataEntity?
    ): AdvertisingMetadataDto {
        // adConfiguration is turned into text with toString(), so a null input or a null
        // adConfiguration becomes the string "null" rather than a null.
        return AdvertisingMetadataDto(
            adUnit = value?.adUnit,
            keyValues = mapKeyValues(value?.keyValues),
            adConfiguration = value?.adConfiguration.toString()
        )
    }

    private fun mapAdvertising(
        value: AdvertisingMetadataDto?
    ): AdvertisingMetadataEntity {
        return AdvertisingMetadataEntity(
            adUnit = value?.adUnit,
            adConfiguration = value?.adConfiguration.toString(),
            keyValues = mapKeyValues(value?.keyValues),
        )
    }

    /**
     * Returns a new list of new pairs in the same order. Null input gives an empty list, so
     * callers never receive null.
     */
    private fun mapKeyValues(keyValues: List<Pair<String, String>>?): List<Pair<String, String>> {
        val arrayList = mutableListOf<Pair<String, String>>()

        keyValues?.forEach { pair ->
            arrayList.add(Pair(pair.first, pair.second))
        }
        return arrayList
    }
}
