/*
 * Turns a GraphQL video-stream query result into the domain VideoStreamDto. map reads the stream
 * as each of its two subtypes and parses the three tracking-metadata JSON strings up front through
 * parseJsonObject. It then builds one DTO holding both subtype objects. Wherever a field is absent
 * it puts in an empty string, an UNKNOWN__ enum value or an empty list. The two key-value helpers
 * convert the generated advertising and analytics lists into the shared KeyValue type.
 */
package com.selrano.descarga.data.remote.mappers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.selrano.descarga.data.queries.VideoStreamQuery
import com.selrano.descarga.domain.dtos.video.AdvertisingMetadata
import com.selrano.descarga.domain.dtos.video.AnalyticsMetadata
import com.selrano.descarga.domain.dtos.video.AsAktaVideoStream
import com.selrano.descarga.domain.dtos.video.AsJarvisVideoStream
import com.selrano.descarga.domain.dtos.video.DynamicAdProvider
import com.selrano.descarga.domain.dtos.video.JarvisVideoStreamDrm
import com.selrano.descarga.domain.dtos.video.JarvisVideoStreamMediaFormat
import com.selrano.descarga.domain.dtos.video.KeyValue
import com.selrano.descarga.domain.dtos.video.LicenseProvider
import com.selrano.descarga.domain.dtos.video.StreamType
import com.selrano.descarga.domain.dtos.video.TrackingMetadata
import com.selrano.descarga.domain.dtos.video.VideoStreamDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.utils.logger.Timber

class VideoStreamResponseMapper : Mapper<VideoStreamQuery.Data, VideoStreamDto> {
    override fun map(value: VideoStreamQuery.Data): VideoStreamDto {

        // Both casts are taken, and when one of them is null every field read from it below falls
        // back to its default.
        val aktaVideoStream = value.videoStream?.asAktaVideoStream
        val jarvisVideoStream = value.videoStream?.asJarvisVideoStream
        // A null field still reaches the parser: toString() on a null value gives the text "null",
        // which is not a JSON object, so it takes parseJsonObject's empty-object fallback.
        val advertisingJson : JsonObject = parseJsonObject(jarvisVideoStream?.trackingMetadata?.advertisingMetadataJson.toString())
        val analyticsJson : JsonObject = parseJsonObject(jarvisVideoStream?.trackingMetadata?.analyticsMetadataJson.toString())
        val sharedJson : JsonObject = parseJsonObject(jarvisVideoStream?.trackingMetadata?.sharedMetadataJson.toString())


        // With no stream the result has an empty typename and both subtypes null. Otherwise both
        // subtype objects are always built, so a Jarvis stream still carries an AsAktaVideoStream
        // made of empty strings and UNKNOWN__.
        val domain = value.videoStream?.let {
            VideoStreamDto(
                it.__typename,
                asAktaVideoStream = AsAktaVideoStream(
                   aktaVideoStream?.__typename ?: "",
                   aktaVideoStream?.dashManifestLink ?: "",
                   aktaVideoStream?.hlsManifestLink ?: "",
                   aktaVideoStream?.mcpId ?: "",
                    StreamType.valueOf(
                        aktaVideoStream?.streamType?.rawValue ?:
                                StreamType.UNKNOWN__.rawValue)
                ),
                asJarvisVideoStream = AsJarvisVideoStream(
                    jarvisVideoStream?.__typename ?: "",
                    jarvisVideoStream?.contentId ?: "",
                    jarvisVideoStream?.contentUrl ?: "",
                    JarvisVideoStreamDrm.valueOf(
                        jarvisVideoStream?.drm?.rawValue ?: JarvisVideoStreamDrm.UNKNOWN__.rawValue),
                    dynamicAdProvider = DynamicAdProvider(
                        jarvisVideoStream?.dynamicAdProvider?.cdnName ?: "",
                        jarvisVideoStream?.dynamicAdProvider?.contextId?: "",
                        jarvisVideoStream?.dynamicAdProvider?.providerName?: "",
                    ),
                    jarvisVideoStream?.fpCertificateUrl?:"",
                    licenseProvider = LicenseProvider(
                        jarvisVideoStream?.licenseProvider?.provider ?: "",
                        jarvisVideoStream?.licenseProvider?.version ?: ""
                    ),
                    jarvisVideoStream?.licenseUrl ?: "",
                    jarvisVideoStream?.skd ?: "",
                    JarvisVideoStreamMediaFormat.valueOf(
                        jarvisVideoStream?.mediaFormat?.rawValue ?: JarvisVideoStreamMediaFormat.UNKNOWN__.rawValue),
                    TrackingMetadata(
                        AdvertisingMetadata(
                            jarvisVideoStream?.trackingMetadata?.advertisingMetadata?.adConfiguration,
                            jarvisVideoStream?.trackingMetadata?.advertisingMetadata?.adUnit,
                            mapKeyValues(jarvisVideoStream?.trackingMetadata?.advertisingMetadata?.keyValues)
                        ),
                        advertisingJson,
                        AnalyticsMetadata(
                            mapKeyValues1(it.asJarvisVideoStream?.trackingMetadata?.analyticsMetadata?.keyValues)
                        ),
                        analyticsJson,
                        sharedJson
                    )
                )
            )
        } ?: VideoStreamDto("", null, null)
        return domain
    }

    // Falls back to an empty object when the text is not valid JSON or parses to null
    private fun parseJsonObject(toParse: String): JsonObject {
        // A new Gson instance is created on every call, which means three per map invocation.
        return try {
            Gson().fromJson(toParse, JsonObject::class.java) ?: JsonObject()
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is handled here, and the raw text is logged before the
            // empty object is returned.
            Timber.e("expected this to be JSON: $toParse")
            JsonObject()
        }
    }

    /**
     * A null list becomes an empty list, never null, and entries are copied one-for-one in their
     * original order.
     */
    private fun mapKeyValues(keyValuesList: List<VideoStreamQuery.KeyValue>?): List<KeyValue> {
        return keyValuesList?.map { KeyValue(it.key, it.value) } ?: emptyList()
    }

    /**
     * This repeats mapKeyValues because the analytics list has its own generated element type,
     * KeyValue1, which the advertising helper's parameter type does not accept.
     */
    private fun mapKeyValues1(keyValuesList: List<VideoStreamQuery.KeyValue1>?): List<KeyValue> {
        return keyValuesList?.map { KeyValue(it.key, it.value) } ?: emptyList()
    }
}
