/*
 * Converts tracking, analytics and advertising metadata between domain DTOs, plain entities and
 * Realm entities. Lists of key-value pairs are kept in Realm as a JSON string: the private
 * mapKeyValues overload turns pairs into a JSON array of PairRealmEntity with Gson, and the public
 * overload parses that string back into pairs. JSON-object metadata fields are passed to
 * DatabaseMapperHelper in both directions.
 */
package com.selrano.descarga.data.local.mappers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrano.descarga.data.entities.video.AdvertisingMetadataEntity
import com.selrano.descarga.data.local.entities.video.AdvertisingMetadataRealmEntity
import com.selrano.descarga.data.local.entities.video.AnalyticsMetadataRealmEntity
import com.selrano.descarga.data.local.entities.video.PairRealmEntity
import com.selrano.descarga.data.local.entities.video.TrackingMetadataRealmEntity
import com.selrano.descarga.domain.dtos.video.AdvertisingMetadataDto
import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto
import com.selrano.descarga.domain.dtos.video.TrackingMetadataDto

class TrackingDatabaseMapper {
    /**
     * The same Gson instance writes and reads the key-value strings, so both directions use the
     * same field naming.
     */
    private val gson = Gson()
    private val databaseMapper = DatabaseMapperHelper()
    /**
     * A new AdvertisingMetadataRealmEntity is always built, even for a null DTO. In that case
     * adUnit and adConfiguration are null and keyValues becomes the string "[]".
     */
    fun mapTrackingMetadata(trackingMetadata: TrackingMetadataDto?): TrackingMetadataRealmEntity {
        return TrackingMetadataRealmEntity(
            analyticsMetadata = databaseMapper.mapToRealmDictionary(trackingMetadata?.analyticsMetadata),
            advertisingMetadata = AdvertisingMetadataRealmEntity().apply {
                adUnit = trackingMetadata?.advertisingMetadata?.adUnit
                adConfiguration = trackingMetadata?.advertisingMetadata?.adConfiguration
                keyValues = mapKeyValues(trackingMetadata?.advertisingMetadata?.keyValues)
            },
            advertisingMetadataJson = databaseMapper.mapToRealmDictionary(trackingMetadata?.advertisingMetadataJson),
            sharedMetadata = databaseMapper.mapToRealmDictionary(trackingMetadata?.sharedMetadata)
        )
    }

    /**
     * Reverses the method above. The nested AdvertisingMetadataDto is always created, and missing
     * key values turn into an empty list.
     */
    fun mapTrackingMetadata(trackingMetadata: TrackingMetadataRealmEntity?): TrackingMetadataDto {
        return TrackingMetadataDto(
            advertisingMetadata = AdvertisingMetadataDto(
                adUnit = trackingMetadata?.advertisingMetadata?.adUnit,
                keyValues = mapKeyValues(trackingMetadata?.advertisingMetadata?.keyValues),
                adConfiguration = trackingMetadata?.advertisingMetadata?.adConfiguration
            ),
            advertisingMetadataJson = databaseMapper.mapToJsonObject(trackingMetadata?.advertisingMetadataJson),
            analyticsMetadata = databaseMapper.mapToJsonObject(trackingMetadata?.analyticsMetadata),
            sharedMetadata = databaseMapper.mapToJsonObject(trackingMetadata?.sharedMetadata)
        )
    }

    /**
     * Gives the same result as mapAnalyticsMetadata(AnalyticsMetadataRealmEntity?).
     */
    fun mapToAnalyticsMetadataDto(analyticsMetadata: AnalyticsMetadataRealmEntity?): AnalyticsMetadataDto {
        return AnalyticsMetadataDto(
            mapKeyValues(analyticsMetadata?.keyValues)
        )
    }

    fun mapAnalyticsMetadata(analyticsMetadata: AnalyticsMetadataRealmEntity?): AnalyticsMetadataDto {
        return AnalyticsMetadataDto(
            keyValues = mapKeyValues(analyticsMetadata?.keyValues)
        )
    }

    fun mapAnalyticsMetadata(analyticsMetadata: AnalyticsMetadataDto?): AnalyticsMetadataRealmEntity {
        return AnalyticsMetadataRealmEntity().apply {
            keyValues = mapKeyValues(analyticsMetadata?.keyValues)
        }
    }

    /**
     * Gives the same result as mapAnalyticsMetadata(AnalyticsMetadataDto?).
     */
    fun mapAnalyticsMetadataFromDto(analyticsMetadata: AnalyticsMetadataDto?): AnalyticsMetadataRealmEntity {
        return AnalyticsMetadataRealmEntity().apply {
            keyValues = mapKeyValues(analyticsMetadata?.keyValues)
        }
    }

    fun mapAdvertisingMetadata(value: AdvertisingMetadataEntity?): AdvertisingMetadataRealmEntity {
        return AdvertisingMetadataRealmEntity().apply {
            adUnit = value?.adUnit
            adConfiguration = value?.adConfiguration
            keyValues = mapKeyValues(value?.keyValues)
        }
    }

    fun mapAdvertisingMetadataFromDto(value: AdvertisingMetadataDto?): AdvertisingMetadataRealmEntity {
        return AdvertisingMetadataRealmEntity().apply {
            adUnit = value?.adUnit
            adConfiguration = value?.adConfiguration
            keyValues = mapKeyValues(value?.keyValues)
        }
    }

    fun mapAdvertisingMetadata(value: AdvertisingMetadataRealmEntity?): AdvertisingMetadataEntity {
        return AdvertisingMetadataEntity(
            adUnit = value?.adUnit,
            keyValues = mapKeyValues(value?.keyValues),
            adConfiguration = value?.adConfiguration.toString()
        )
    }

    /**
     * A null string returns an empty list. The literal JSON "null" also returns an empty list,
     * because fromJson yields null and the elvis operator replaces it. Malformed JSON makes Gson
     * throw JsonSyntaxException. A stored array with two elements returns a list of two Pairs in
     * the same order.
     */
    fun mapKeyValues(keyValues: String?): List<Pair<String, String>> {
        val pairList = mutableListOf<Pair<String, String>>()
        keyValues?.let {
            val keyValuesList: List<PairRealmEntity> =
                gson.fromJson(it, object : TypeToken<List<PairRealmEntity>>() {}.type)
                    ?: emptyList()
            keyValuesList.forEach { pairRealmEntity ->
                pairList.add(Pair(pairRealmEntity.first, pairRealmEntity.second))
            }
        }
        return pairList
    }

    /**
     * Kotlin picks this overload when the argument is a List and the other when it is a String.
     * Both a null list and an empty list serialize to "[]", so the Realm field is never left null
     * by this mapper.
     */
    private fun mapKeyValues(keyValues: List<Pair<String, String>>?): String {
        val pairList = mutableListOf<PairRealmEntity>()
        keyValues?.forEach {
            pairList.add(PairRealmEntity(it.first, it.second))
        }
        return gson.toJson(pairList)
    }
}
