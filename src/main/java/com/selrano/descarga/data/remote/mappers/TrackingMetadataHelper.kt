/*
 * Converts playback tracking data into tracking metadata entities and DTOs, reaching the
 * VideoPlaybackTrackingDataFragment through several wrapper types. Its three JSON strings
 * (analytics, advertising, shared) are parsed by DatabaseMapperHelper.mapToJsonObject. The
 * fragment-based mappers then fold the shared object into copies of the analytics and advertising
 * objects through joinSharedMetadata, while the channel and EPG variants at the end pass the
 * parsed objects through unmerged. The advertising configuration map is serialized to a JSON
 * string, and analytics key/value lists become string pairs.
 */
package com.selrano.descarga.data.remote.mappers

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selrano.descarga.data.entities.video.AdvertisingMetadataEntity
import com.selrano.descarga.data.entities.video.TrackingMetadataEntity
import com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment
import com.selrano.descarga.data.fragment.EpgChannelHeroFragment
import com.selrano.descarga.data.fragment.PlaybackDataVideoFragment
import com.selrano.descarga.data.fragment.VideoPlaybackTrackingDataFragment
import com.selrano.descarga.data.local.mappers.DatabaseMapperHelper
import com.selrano.descarga.data.queries.ChannelQuery
import com.selrano.descarga.data.queries.CurrentProfileQuery
import com.selrano.descarga.domain.dtos.video.AdvertisingMetadataDto
import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto
import com.selrano.descarga.domain.dtos.video.TrackingMetadataDto
import com.selrano.descarga.domain.extensions.getSafeString
import org.json.JSONObject

class TrackingMetadataHelper {

    /**
     * One parser instance serves every JSON-string conversion in this class.
     */
    private val databaseMapperHelper = DatabaseMapperHelper()

    /**
     * Unwraps the channel query wrapper and takes the merging path; the ChannelQuery overload of
     * mapToTrackingMetadataDto below does not merge.
     */
    fun mapTrackingMetadata(trackingMetadata: ChannelQuery.TrackingMetadata1): TrackingMetadataEntity {
        return mapTrackingMetadata(trackingMetadata.fragments.videoPlaybackTrackingDataFragment)
    }

    fun mapTrackingMetadata(trackingMetadata: PlaybackDataVideoFragment.TrackingMetadata): TrackingMetadataEntity {
        return mapTrackingMetadata(trackingMetadata.fragments.videoPlaybackTrackingDataFragment)
    }

    fun mapToTrackingMetadataDto(trackingMetadata: PlaybackDataVideoFragment.TrackingMetadata): TrackingMetadataDto {
        return mapToTrackingMetadataDto(trackingMetadata.fragments.videoPlaybackTrackingDataFragment)
    }

    /**
     * Output fields: analyticsMetadata and advertisingMetadataJson hold the merged objects, while
     * sharedMetadata is a separate parse of the raw shared string.
     */
    fun mapToTrackingMetadataDto(value: VideoPlaybackTrackingDataFragment?): TrackingMetadataDto {
        val analyticsMetadataJson = databaseMapperHelper.mapToJsonObject(value?.analyticsMetadataJson)
        val advertisingMetadataJson = databaseMapperHelper.mapToJsonObject(value?.advertisingMetadataJson)
        val sharedMetadataJson = databaseMapperHelper.mapToJsonObject(value?.sharedMetadataJson)
        // Shared keys are merged independently into each target, so analytics and advertising each
        // receive their own copy of the shared values.
        val analyticsMetaData = joinSharedMetadata(sharedMetadataJson, analyticsMetadataJson)
        val advertisingMetaData = joinSharedMetadata(sharedMetadataJson, advertisingMetadataJson)
        return TrackingMetadataDto(
            advertisingMetadata = mapToAdvertisingMetadataDto(value?.advertisingMetadata),
            advertisingMetadataJson = advertisingMetaData,
            analyticsMetadata = analyticsMetaData,
            sharedMetadata = databaseMapperHelper.mapToJsonObject(value?.sharedMetadataJson)
        )
    }

    // Merges the shared metadata into a copy of [analytics]; keys present in both end up as arrays holding both values.
    fun joinSharedMetadata(shared: JsonObject, analytics: JsonObject): JsonObject {
        // Working on a deep copy leaves the caller's object unmodified.
        val mergedMetaData = analytics.deepCopy()
        shared.entrySet().forEach { metadata ->
            var tmpItem = JsonArray()
            if (mergedMetaData.has(metadata.key)) {
                // Order rule: when the shared value is an array, its elements come first, followed
                // by the existing analytics value or values. For example, shared ["x"] with
                // analytics ["y"] gives ["x","y"].
                if (metadata.value is JsonArray) {
                    (metadata.value as JsonArray).forEach { adv ->
                        tmpItem.add(adv.asString)
                    }
                    // Array elements are copied with asString, so they must be JSON primitives.
                    if (mergedMetaData.get(metadata.key) is JsonArray) {
                        (mergedMetaData.get(metadata.key) as JsonArray).forEach { analytics ->
                            tmpItem.add(analytics.asString)
                        }
                    } else {
                        // A scalar analytics value is read through getSafeString and appended
                        // after the shared elements.
                        tmpItem.add(mergedMetaData.asJsonObject.getSafeString(metadata.key))
                    }
                    mergedMetaData.add(metadata.key, tmpItem)
                } else if (mergedMetaData.get(metadata.key) is JsonArray) {
                    (mergedMetaData.get(metadata.key) as JsonArray).forEach { analytics ->
                        tmpItem.add(analytics.asString)
                    }
                    // When only the analytics side is an array, its elements come first and the
                    // shared scalar is appended last.
                    tmpItem.add(metadata.value)
                    mergedMetaData.add(metadata.key, tmpItem)
                } else {
                    // When both sides are scalars, the analytics value comes first. For example,
                    // analytics "1" and shared "2" give ["1","2"].
                    tmpItem.add(mergedMetaData.get(metadata.key))
                    tmpItem.add(metadata.value)
                    mergedMetaData.add(metadata.key, tmpItem)
                }
            } else {
                // For a key only in shared, an array is copied element by element as strings, and
                // any other value is stored as a string property.
                if (metadata.value is JsonArray) {
                    (metadata.value as JsonArray).forEach { adv ->
                        tmpItem.add(adv.asString)
                    }
                    mergedMetaData.add(metadata.key, tmpItem)
                } else {
                    // asString requires a primitive value; a nested object here would throw.
                    mergedMetaData.addProperty(metadata.key, metadata.value.asString)
                }
            }
        }
        return mergedMetaData
    }

    /**
     * Entity counterpart of mapToTrackingMetadataDto(VideoPlaybackTrackingDataFragment?), with the
     * same parsing and merging steps.
     */
    fun mapTrackingMetadata(value: VideoPlaybackTrackingDataFragment?): TrackingMetadataEntity {
        val analyticsMetadataJson = databaseMapperHelper.mapToJsonObject(value?.analyticsMetadataJson)
        val advertisingMetadataJson = databaseMapperHelper.mapToJsonObject(value?.advertisingMetadataJson)
        val sharedMetadataJson = databaseMapperHelper.mapToJsonObject(value?.sharedMetadataJson)
        val analyticsMetaData = joinSharedMetadata(sharedMetadataJson, analyticsMetadataJson)
        val advertisingMetaData = joinSharedMetadata(sharedMetadataJson, advertisingMetadataJson)
        return TrackingMetadataEntity(
            advertisingMetadataEntity = mapAdvertising(value?.advertisingMetadata),
            sharedMetadata = databaseMapperHelper.mapToJsonObject(value?.sharedMetadataJson),
            advertisingMetadata = advertisingMetaData,
            analyticsMetadata = analyticsMetaData
        )
    }

    /**
     * Copies the adConfiguration map into a JSONObject and returns it as a compact string; with no
     * configuration the string is {}.
     */
    private fun mapToAdvertisingMetadataDto(value: VideoPlaybackTrackingDataFragment.AdvertisingMetadata?): AdvertisingMetadataDto {
        val adConfiguration = JSONObject()
        if (value?.adConfiguration != null) {
            try {
                // The cast is unchecked for the generic types, so only a non-LinkedHashMap value
                // fails here.
                val adConfigurationMap = value?.adConfiguration as LinkedHashMap<String, String>
                adConfigurationMap.keys.forEach {
                    // With org.json, putting a null value removes the key, so null map entries are
                    // absent from the output.
                    adConfiguration.put(it, adConfigurationMap[it])
                }
            } catch (e: Exception) {
                // Any exception is printed and swallowed, and the method still returns the keys
                // copied so far. If the cast fails, none are copied.
                e.printStackTrace()
            }
        }
        return AdvertisingMetadataDto(
            adUnit = value?.adUnit,
            adConfiguration = adConfiguration.toString(0)
        )
    }

    /**
     * Same conversion as mapToAdvertisingMetadataDto, but builds the entity type.
     */
    private fun mapAdvertising(value: VideoPlaybackTrackingDataFragment.AdvertisingMetadata?): AdvertisingMetadataEntity {
        val adConfiguration = JSONObject()
        if (value?.adConfiguration != null) {
            try {
                val adConfigurationMap = value.adConfiguration as LinkedHashMap<String, String>
                adConfigurationMap.keys.forEach {
                    adConfiguration.put(it, adConfigurationMap[it])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return AdvertisingMetadataEntity(
            value?.adUnit,
            null,
            adConfiguration.toString(0)
        )
    }

    /**
     * A null fragment yields an empty keyValues list.
     */
    fun mapToAnalyticsMetadataDto(
        analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment?
    ): AnalyticsMetadataDto {
        return AnalyticsMetadataDto(
            keyValues = mapKeyValuesTracking(
                keyValues = analyticsTrackingMetadataFragment?.keyValues
            )
        )
    }

    /**
     * Produces the same result as mapToAnalyticsMetadataDto for the same input.
     */
    fun mapAnalytics(
        analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment?
    ): AnalyticsMetadataDto {
        return AnalyticsMetadataDto(
            keyValues = mapKeyValuesTracking(
                keyValues = analyticsTrackingMetadataFragment?.keyValues
            )
        )
    }

    /**
     * Non-null variant. Its output matches the two mappers above for a present fragment.
     */
    fun mapToAnalyticsDto(
        analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment
    ): AnalyticsMetadataDto = AnalyticsMetadataDto(
        keyValues = mapKeyValuesTracking(
            keyValues = analyticsTrackingMetadataFragment.keyValues
        )
    )

    /**
     * Keeps input order and duplicate keys. A null list gives an empty list.
     */
    private fun mapKeyValuesTracking(
        keyValues: List<AnalyticsTrackingMetadataFragment.KeyValue>?
    ): List<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            keyValues?.forEach { item ->
                add(Pair(item.key, item.value ?: ""))
            }
        }
    }

    /**
     * Overload for the current-profile query, whose key/value list is non-null.
     */
    fun mapAnalytics(
        analyticsTrackingMetadataFragment: CurrentProfileQuery.AnalyticsMetadata
    ): AnalyticsMetadataDto {
        return AnalyticsMetadataDto(
            keyValues = mapKeyValuesTracking2(
                keyValues = analyticsTrackingMetadataFragment.keyValues
            )
        )
    }

    /**
     * Same rules as mapKeyValuesTracking for the profile query's key/value type.
     */
    private fun mapKeyValuesTracking2(
        keyValues: List<CurrentProfileQuery.KeyValue>
    ): List<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            keyValues.forEach { item ->
                add(Pair(item.key, item.value ?: ""))
            }
        }
    }

    /**
     * No merge happens here: analytics and advertising JSON are parsed as-is, so shared keys do
     * not appear in them. A null at any step of the chain passes null to mapToJsonObject.
     */
    fun mapToTrackingMetadataDto(value: ChannelQuery.TrackingMetadata1?): TrackingMetadataDto {
        return TrackingMetadataDto(
            advertisingMetadata = mapToAdvertisingMetadataDto(value?.fragments?.videoPlaybackTrackingDataFragment?.advertisingMetadata),
            advertisingMetadataJson = databaseMapperHelper.mapToJsonObject(value?.fragments?.videoPlaybackTrackingDataFragment?.advertisingMetadataJson),
            analyticsMetadata = databaseMapperHelper.mapToJsonObject(value?.fragments?.videoPlaybackTrackingDataFragment?.analyticsMetadataJson),
            sharedMetadata = databaseMapperHelper.mapToJsonObject(value?.fragments?.videoPlaybackTrackingDataFragment?.sharedMetadataJson)
        )
    }

    /**
     * Same pass-through mapping as the ChannelQuery overload, for the EPG hero wrapper.
     */
    fun mapToTrackingMetadataDto(value: EpgChannelHeroFragment.TrackingMetadata?): TrackingMetadataDto {
        return TrackingMetadataDto(
            advertisingMetadata = mapToAdvertisingMetadataDto(value?.fragments?.videoPlaybackTrackingDataFragment?.advertisingMetadata),
            advertisingMetadataJson = databaseMapperHelper.mapToJsonObject(value?.fragments?.videoPlaybackTrackingDataFragment?.advertisingMetadataJson),
            analyticsMetadata = databaseMapperHelper.mapToJsonObject(value?.fragments?.videoPlaybackTrackingDataFragment?.analyticsMetadataJson),
            sharedMetadata = databaseMapperHelper.mapToJsonObject(value?.fragments?.videoPlaybackTrackingDataFragment?.sharedMetadataJson)
        )
    }

    /**
     * Entity form of the EPG mapping, also without merging shared metadata.
     */
    fun mapTrackingMetadata(value: EpgChannelHeroFragment.TrackingMetadata?): TrackingMetadataEntity {
        return TrackingMetadataEntity(
            advertisingMetadataEntity = mapAdvertising(value?.fragments?.videoPlaybackTrackingDataFragment?.advertisingMetadata),
            advertisingMetadata = databaseMapperHelper.mapToJsonObject(value?.fragments?.videoPlaybackTrackingDataFragment?.advertisingMetadataJson),
            analyticsMetadata = databaseMapperHelper.mapToJsonObject(value?.fragments?.videoPlaybackTrackingDataFragment?.analyticsMetadataJson),
            sharedMetadata = databaseMapperHelper.mapToJsonObject(value?.fragments?.videoPlaybackTrackingDataFragment?.sharedMetadataJson)
        )
    }
}
