/*
 * Converts the JSON response of VideoStreamQuery to and from its Kotlin model classes, with one
 * Apollo Adapter object for each level of the selection. Reading starts at Data, which passes the
 * videoStream object to VideoStream. VideoStream reads __typename, then rewinds and reads the same
 * buffered object again with AsAktaVideoStream or AsJarvisVideoStream, depending on that name. The
 * Jarvis branch goes down into DynamicAdProvider, LicenseProvider and TrackingMetadata, and from
 * there into AdvertisingMetadata, AnalyticsMetadata and their KeyValue and KeyValue1 lists. Most
 * fromJson methods gather fields into nullable locals and then build the model, using !! on
 * required fields so that a missing field throws.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.selrano.descarga.data.queries.VideoStreamQuery
import com.selrano.descarga.data.type.JarvisVideoStreamDrm
import com.selrano.descarga.data.type.JarvisVideoStreamMediaFormat
import com.selrano.descarga.data.type.StreamType
import com.selrano.descarga.data.type.adapter.JarvisVideoStreamDrm_ResponseAdapter
import com.selrano.descarga.data.type.adapter.JarvisVideoStreamMediaFormat_ResponseAdapter
import com.selrano.descarga.data.type.adapter.StreamType_ResponseAdapter

/**
 * Groups the adapters so they can refer to each other by short name. Apart from the RESPONSE_NAMES
 * lists, the objects hold no fields, so nothing here keeps state between calls.
 */
object VideoStreamQuery_ResponseAdapter {
  // Adapter for VideoStreamQuery.Data
  object Data : Adapter<VideoStreamQuery.Data> {
    /**
     * The position of each name is the number that selectName returns and that the when branch in
     * fromJson matches, so the list and the branch numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("videoStream")

    /**
     * Loops while selectName reports a name from RESPONSE_NAMES and leaves through the else branch
     * once it returns any other value. If videoStream never appears, it stays null and Data is
     * built with a null videoStream.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamQuery.Data {
      var videoStream: VideoStreamQuery.VideoStream? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole videoStream object before VideoStream reads it, which is
          // what lets VideoStream.fromJson call reader.rewind(). nullable() turns a JSON null into
          // a Kotlin null instead of failing.
          0 -> videoStream = VideoStream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideoStreamQuery.Data(
        videoStream = videoStream
      )
    }

    /**
     * Mirrors fromJson. A null videoStream goes through the nullable wrapper, so a null is written
     * under the name instead of an object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoStreamQuery.Data) {
      writer.name("videoStream")
      VideoStream.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoStream)
    }
  }

  // Adapter for VideoStreamQuery.VideoStream
  object VideoStream : Adapter<VideoStreamQuery.VideoStream> {
    /**
     * Only __typename is selected at this level. Every other field is read later by the fragment
     * adapters after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the object in two passes. The first pass extracts only __typename. Each fragment whose
     * type condition matches then rewinds and reads the object from its start. For example,
     * {"__typename":"JarvisVideoStream", "contentId": …} fails the Akta check, passes the Jarvis
     * check, and returns a VideoStream whose asAktaVideoStream is null and whose
     * asJarvisVideoStream is filled.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamQuery.VideoStream {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides which fragment to parse, so a response without it is rejected with an
      // IllegalStateException and no partial model is built.
      check(__typename != null) {
        "__typename was not found"
      }

      var asAktaVideoStream: VideoStreamQuery.AsAktaVideoStream? = null
      // evaluate compares the read __typename with the single possible type named here. It uses
      // the operation variables and adapter context from customScalarAdapters.
      if (possibleTypes("AktaVideoStream").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first pass has already moved past the fields. Rewinding, which works only because
        // Data read this object with obj(true), lets AsAktaVideoStream see __typename and all its
        // fields from the start.
        reader.rewind()
        asAktaVideoStream = AsAktaVideoStream.fromJson(reader, customScalarAdapters)
      }

      var asJarvisVideoStream: VideoStreamQuery.AsJarvisVideoStream? = null
      // The second check is independent of the first. A __typename can equal only one of the two
      // names, so at most one fragment is filled, and both stay null for any other type.
      if (possibleTypes("JarvisVideoStream").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        asJarvisVideoStream = AsJarvisVideoStream.fromJson(reader, customScalarAdapters)
      }

      // __typename is known to be non-null here because of the check above. The two fragment
      // fields may each be null.
      return VideoStreamQuery.VideoStream(
        __typename = __typename,
        asAktaVideoStream = asAktaVideoStream,
        asJarvisVideoStream = asJarvisVideoStream
      )
    }

    /**
     * Writes __typename and then the fields of whichever fragment is present. The fragment
     * adapters write only name/value pairs, so their fields land inside the same JSON object that
     * the enclosing obj() wrapper opens and closes.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoStreamQuery.VideoStream) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.asAktaVideoStream != null) {
        AsAktaVideoStream.toJson(writer, customScalarAdapters, value.asAktaVideoStream)
      }

      if (value.asJarvisVideoStream != null) {
        AsJarvisVideoStream.toJson(writer, customScalarAdapters, value.asJarvisVideoStream)
      }
    }
  }

  // Adapter for VideoStreamQuery.AsAktaVideoStream
  object AsAktaVideoStream : Adapter<VideoStreamQuery.AsAktaVideoStream> {
    /**
     * The indices are 0 for __typename through 4 for streamType. Reordering this list without
     * renumbering the when branches would store values in the wrong locals.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "dashManifestLink", "hlsManifestLink", "mcpId", "streamType")

    /**
     * Every selected field is required. If any is missing or left null, the !! in the constructor
     * call throws a NullPointerException, so a partial AsAktaVideoStream is never returned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamQuery.AsAktaVideoStream {
      var __typename: String? = null
      var dashManifestLink: String? = null
      var hlsManifestLink: String? = null
      var mcpId: String? = null
      var streamType: StreamType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> dashManifestLink = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> hlsManifestLink = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> mcpId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // streamType is decoded into the StreamType type by its own generated adapter rather
          // than kept as a plain string.
          4 -> streamType = StreamType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideoStreamQuery.AsAktaVideoStream(
        __typename = __typename!!,
        dashManifestLink = dashManifestLink!!,
        hlsManifestLink = hlsManifestLink!!,
        mcpId = mcpId!!,
        streamType = streamType!!
      )
    }

    /**
     * Writes the five fields in the same order as RESPONSE_NAMES, with streamType converted back
     * through StreamType_ResponseAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoStreamQuery.AsAktaVideoStream) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("dashManifestLink")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.dashManifestLink)

      writer.name("hlsManifestLink")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.hlsManifestLink)

      writer.name("mcpId")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.mcpId)

      writer.name("streamType")
      StreamType_ResponseAdapter.toJson(writer, customScalarAdapters, value.streamType)
    }
  }

  // Adapter for VideoStreamQuery.AsJarvisVideoStream
  object AsJarvisVideoStream : Adapter<VideoStreamQuery.AsJarvisVideoStream> {
    /**
     * There are eleven names, numbered 0 to 10. For example, selectName returning 3 means the next
     * value is "drm", and returning 9 means "mediaFormat".
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "contentId", "contentUrl", "drm", "dynamicAdProvider", "fpCertificateUrl", "licenseProvider", "licenseUrl", "skd", "mediaFormat", "trackingMetadata")

    /**
     * Follows the same gather-then-build pattern as AsAktaVideoStream. All eleven fields are
     * required, and nested objects are read through their own adapters in this file.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamQuery.AsJarvisVideoStream {
      var __typename: String? = null
      var contentId: String? = null
      var contentUrl: String? = null
      var drm: JarvisVideoStreamDrm? = null
      var dynamicAdProvider: VideoStreamQuery.DynamicAdProvider? = null
      var fpCertificateUrl: String? = null
      var licenseProvider: VideoStreamQuery.LicenseProvider? = null
      var licenseUrl: String? = null
      var skd: String? = null
      var mediaFormat: JarvisVideoStreamMediaFormat? = null
      var trackingMetadata: VideoStreamQuery.TrackingMetadata? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> contentUrl = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // drm and mediaFormat are typed values decoded by adapters from the type package, not by
          // adapters in this file.
          3 -> drm = JarvisVideoStreamDrm_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj() without buffering is used for the nested objects here because their adapters
          // only read forward and never rewind.
          4 -> dynamicAdProvider = DynamicAdProvider.obj().fromJson(reader, customScalarAdapters)
          5 -> fpCertificateUrl = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> licenseProvider = LicenseProvider.obj().fromJson(reader, customScalarAdapters)
          7 -> licenseUrl = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> skd = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> mediaFormat = JarvisVideoStreamMediaFormat_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // trackingMetadata is required at this level even though some of its own sub-objects may
          // be null.
          10 -> trackingMetadata = TrackingMetadata.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing field in the response, such as licenseUrl, makes the matching !! throw a
      // NullPointerException before the object is created.
      return VideoStreamQuery.AsJarvisVideoStream(
        __typename = __typename!!,
        contentId = contentId!!,
        contentUrl = contentUrl!!,
        drm = drm!!,
        dynamicAdProvider = dynamicAdProvider!!,
        fpCertificateUrl = fpCertificateUrl!!,
        licenseProvider = licenseProvider!!,
        licenseUrl = licenseUrl!!,
        skd = skd!!,
        mediaFormat = mediaFormat!!,
        trackingMetadata = trackingMetadata!!
      )
    }

    /**
     * Writes all eleven fields in RESPONSE_NAMES order. The nested objects are wrapped with obj()
     * so that each is written as its own JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoStreamQuery.AsJarvisVideoStream) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("contentId")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.contentId)

      writer.name("contentUrl")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.contentUrl)

      writer.name("drm")
      JarvisVideoStreamDrm_ResponseAdapter.toJson(writer, customScalarAdapters, value.drm)

      writer.name("dynamicAdProvider")
      DynamicAdProvider.obj().toJson(writer, customScalarAdapters, value.dynamicAdProvider)

      writer.name("fpCertificateUrl")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.fpCertificateUrl)

      writer.name("licenseProvider")
      LicenseProvider.obj().toJson(writer, customScalarAdapters, value.licenseProvider)

      writer.name("licenseUrl")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.licenseUrl)

      writer.name("skd")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.skd)

      writer.name("mediaFormat")
      JarvisVideoStreamMediaFormat_ResponseAdapter.toJson(writer, customScalarAdapters, value.mediaFormat)

      writer.name("trackingMetadata")
      TrackingMetadata.obj().toJson(writer, customScalarAdapters, value.trackingMetadata)
    }
  }

  // Adapter for VideoStreamQuery.DynamicAdProvider
  object DynamicAdProvider : Adapter<VideoStreamQuery.DynamicAdProvider> {
    /**
     * Holds three required string fields, numbered 0 to 2 in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("cdnName", "contextId", "providerName")

    /**
     * Reads cdnName, contextId and providerName. Any of them that is missing makes construction
     * fail with a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamQuery.DynamicAdProvider {
      var cdnName: String? = null
      var contextId: String? = null
      var providerName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cdnName = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contextId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> providerName = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideoStreamQuery.DynamicAdProvider(
        cdnName = cdnName!!,
        contextId = contextId!!,
        providerName = providerName!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoStreamQuery.DynamicAdProvider) {
      writer.name("cdnName")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.cdnName)

      writer.name("contextId")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.contextId)

      writer.name("providerName")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.providerName)
    }
  }

  // Adapter for VideoStreamQuery.LicenseProvider
  object LicenseProvider : Adapter<VideoStreamQuery.LicenseProvider> {
    /**
     * Holds two required string fields: provider at index 0 and version at index 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("provider", "version")

    /**
     * Both fields must be present, and each is read with the non-nullable StringAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamQuery.LicenseProvider {
      var provider: String? = null
      var version: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> provider = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> version = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideoStreamQuery.LicenseProvider(
        provider = provider!!,
        version = version!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoStreamQuery.LicenseProvider) {
      writer.name("provider")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.provider)

      writer.name("version")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.version)
    }
  }

  // Adapter for VideoStreamQuery.TrackingMetadata
  object TrackingMetadata : Adapter<VideoStreamQuery.TrackingMetadata> {
    /**
     * Mixes typed objects (advertisingMetadata, analyticsMetadata) with untyped JSON values (the
     * three *Json fields).
     */
    val RESPONSE_NAMES: List<String> = listOf("advertisingMetadata", "advertisingMetadataJson", "analyticsMetadata", "analyticsMetadataJson", "sharedMetadataJson")

    /**
     * The two typed objects are optional and may stay null. The three *Json fields are required
     * and must appear in the response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamQuery.TrackingMetadata {
      var advertisingMetadata: VideoStreamQuery.AdvertisingMetadata? = null
      var advertisingMetadataJson: Any? = null
      var analyticsMetadata: VideoStreamQuery.AnalyticsMetadata? = null
      var analyticsMetadataJson: Any? = null
      var sharedMetadataJson: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null for advertisingMetadata. The same holds for
          // analyticsMetadata two lines below.
          0 -> advertisingMetadata = AdvertisingMetadata.obj().nullable().fromJson(reader, customScalarAdapters)
          // AnyAdapter reads an arbitrary JSON value, such as an object, array, string, number or
          // boolean, into plain Kotlin values without a schema.
          1 -> advertisingMetadataJson = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> analyticsMetadata = AnalyticsMetadata.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> analyticsMetadataJson = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> sharedMetadataJson = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // advertisingMetadata and analyticsMetadata pass through as they are, possibly null. Only
      // the Json fields use !!.
      return VideoStreamQuery.TrackingMetadata(
        advertisingMetadata = advertisingMetadata,
        advertisingMetadataJson = advertisingMetadataJson!!,
        analyticsMetadata = analyticsMetadata,
        analyticsMetadataJson = analyticsMetadataJson!!,
        sharedMetadataJson = sharedMetadataJson!!
      )
    }

    /**
     * Writes all five names even when a typed object is null. In that case the nullable wrapper
     * writes a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoStreamQuery.TrackingMetadata) {
      writer.name("advertisingMetadata")
      AdvertisingMetadata.obj().nullable().toJson(writer, customScalarAdapters, value.advertisingMetadata)

      writer.name("advertisingMetadataJson")
      com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.advertisingMetadataJson)

      writer.name("analyticsMetadata")
      AnalyticsMetadata.obj().nullable().toJson(writer, customScalarAdapters, value.analyticsMetadata)

      writer.name("analyticsMetadataJson")
      com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.analyticsMetadataJson)

      writer.name("sharedMetadataJson")
      com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.sharedMetadataJson)
    }
  }

  // Adapter for VideoStreamQuery.AdvertisingMetadata
  object AdvertisingMetadata : Adapter<VideoStreamQuery.AdvertisingMetadata> {
    /**
     * adConfiguration and adUnit are nullable. keyValues is a required list.
     */
    val RESPONSE_NAMES: List<String> = listOf("adConfiguration", "adUnit", "keyValues")

    /**
     * Reads adConfiguration as untyped JSON and adUnit as an optional string. keyValues must be
     * present, or the !! below throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamQuery.AdvertisingMetadata {
      var adConfiguration: Any? = null
      var adUnit: String? = null
      var keyValues: List<VideoStreamQuery.KeyValue>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter accepts a JSON null, unlike the AnyAdapter used for the required
          // fields in TrackingMetadata.
          0 -> adConfiguration = com.apollographql.apollo3.api.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> adUnit = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and decodes each element with KeyValue.obj(). An empty array
          // gives an empty list, which passes the !! check.
          2 -> keyValues = KeyValue.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // keyValues uses !! because the field must appear in the response, even if the array is
      // empty.
      return VideoStreamQuery.AdvertisingMetadata(
        adConfiguration = adConfiguration,
        adUnit = adUnit,
        keyValues = keyValues!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoStreamQuery.AdvertisingMetadata) {
      writer.name("adConfiguration")
      com.apollographql.apollo3.api.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.adConfiguration)

      writer.name("adUnit")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.adUnit)

      writer.name("keyValues")
      // Writes keyValues as a JSON array with one object per element, in list order.
      KeyValue.obj().list().toJson(writer, customScalarAdapters, value.keyValues)
    }
  }

  // Adapter for VideoStreamQuery.KeyValue
  object KeyValue : Adapter<VideoStreamQuery.KeyValue> {
    /**
     * key is at index 0 and value at index 1. Only key is required.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "value")

    /**
     * A missing key throws at construction. A missing or null value leaves value as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamQuery.KeyValue {
      var key: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideoStreamQuery.KeyValue(
        key = key!!,
        value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoStreamQuery.KeyValue) {
      writer.name("key")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  // Adapter for VideoStreamQuery.AnalyticsMetadata
  object AnalyticsMetadata : Adapter<VideoStreamQuery.AnalyticsMetadata> {
    /**
     * The only selected field is keyValues, and it uses the separate KeyValue1 element type.
     */
    val RESPONSE_NAMES: List<String> = listOf("keyValues")

    /**
     * keyValues is required, so a response without it makes the !! throw. An empty array is
     * accepted.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamQuery.AnalyticsMetadata {
      var keyValues: List<VideoStreamQuery.KeyValue1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> keyValues = KeyValue1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideoStreamQuery.AnalyticsMetadata(
        keyValues = keyValues!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoStreamQuery.AnalyticsMetadata) {
      writer.name("keyValues")
      KeyValue1.obj().list().toJson(writer, customScalarAdapters, value.keyValues)
    }
  }

  // Adapter for VideoStreamQuery.KeyValue1
  object KeyValue1 : Adapter<VideoStreamQuery.KeyValue1> {
    /**
     * Has the same key/value shape as KeyValue but builds VideoStreamQuery.KeyValue1, so the two
     * element types cannot be swapped.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "value")

    /**
     * key is required and checked with !!. value is nullable and read with NullableStringAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamQuery.KeyValue1 {
      var key: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideoStreamQuery.KeyValue1(
        key = key!!,
        value = value
      )
    }

    /**
     * Writes key and value in list order. A null value is written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoStreamQuery.KeyValue1) {
      writer.name("key")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("value")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
