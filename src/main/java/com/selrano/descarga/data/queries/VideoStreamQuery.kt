/*
 * Defines a GraphQL query that fetches one video stream by id, together with provider, DRM, media
 * format, return format and ad parameter options. The Apollo runtime writes the constructor values
 * out as variables, sends the operation text or its id, and parses the reply into the nested Data
 * classes. The response selects fields through inline fragments on AktaVideoStream and
 * JarvisVideoStream, which map to the two nullable as-properties of VideoStream.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.adapter.VideoStreamQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.VideoStreamQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.VideoStreamQuerySelections
import com.selrano.descarga.data.type.JarvisVideoStreamDrm
import com.selrano.descarga.data.type.JarvisVideoStreamDrmInput
import com.selrano.descarga.data.type.JarvisVideoStreamMediaFormat
import com.selrano.descarga.data.type.KeyValuePairInput
import com.selrano.descarga.data.type.StreamReturnFormat
import com.selrano.descarga.data.type.StreamType
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import com.selrano.descarga.data.type.VideoStreamPreferredProvider

/**
 * Each property feeds the variable of the same name in OPERATION_DOCUMENT, where all eight are
 * non-null; the two lists must be present but may be empty.
 */
data class VideoStreamQuery(
    val videoStreamId: String,
    val preferredProvider: VideoStreamPreferredProvider,
    val navigationSection: TrackingNavigationSectionInput,
    val drm: JarvisVideoStreamDrmInput,
    val mediaFormat: JarvisVideoStreamMediaFormat,
    val streamReturnFormat: StreamReturnFormat,
    val extraAdTags: List<KeyValuePairInput>,
    val extraCustParams: List<KeyValuePairInput>
) : Query<VideoStreamQuery.Data> {
  /**
   * Apollo can send this identifier in place of the full document text, so it has to stay paired
   * with OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the eight constructor values as the JSON variables object; customScalarAdapters is
   * passed through for any custom scalar inputs.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = VideoStreamQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() makes the Data adapter read and write a JSON object, which is the shape of the
   * response's data field.
   */
  override fun adapter(): Adapter<Data> = VideoStreamQuery_ResponseAdapter.Data.obj()

  /**
   * Gives Apollo the selection tree rooted at the schema's Query type, for example for normalized
   * cache reads and writes.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.selrano.descarga.data.type.Query.type).
      selections(VideoStreamQuerySelections.__root).build()

  /**
   * videoStream is nullable, so callers must handle a response with no stream.
   */
  data class Data(
    val videoStream: VideoStream?
  ) : Query.Data

  /**
   * __typename names the concrete type returned; only fragment fields for a matching type can be
   * filled in.
   */
  data class VideoStream(
    val __typename: String,
    val asAktaVideoStream: AsAktaVideoStream?,
    val asJarvisVideoStream: AsJarvisVideoStream?
  )

  data class AsAktaVideoStream(
    val __typename: String,
    val dashManifestLink: String,
    val hlsManifestLink: String,
    val mcpId: String,
    val streamType: StreamType
  )

  /**
   * Carries the DRM license details (license URL, certificate URL, skd, provider) alongside the
   * content URL.
   */
  data class AsJarvisVideoStream(
    val __typename: String,
    val contentId: String,
    val contentUrl: String,
    val drm: JarvisVideoStreamDrm,
    val dynamicAdProvider: DynamicAdProvider,
    val fpCertificateUrl: String,
    val licenseProvider: LicenseProvider,
    val licenseUrl: String,
    val skd: String,
    val mediaFormat: JarvisVideoStreamMediaFormat,
    val trackingMetadata: TrackingMetadata
  )

  data class DynamicAdProvider(
    val cdnName: String,
    val contextId: String,
    val providerName: String
  )

  data class LicenseProvider(
    val provider: String,
    val version: String
  )

  /**
   * The three Json fields are typed Any, so callers must inspect or cast the parsed value
   * themselves.
   */
  data class TrackingMetadata(
    val advertisingMetadata: AdvertisingMetadata?,
    val advertisingMetadataJson: Any,
    val analyticsMetadata: AnalyticsMetadata?,
    val analyticsMetadataJson: Any,
    val sharedMetadataJson: Any
  )

  data class AdvertisingMetadata(
    val adConfiguration: Any?,
    val adUnit: String?,
    val keyValues: List<KeyValue>
  )

  data class KeyValue(
    val key: String,
    val `value`: String?
  )

  data class AnalyticsMetadata(
    val keyValues: List<KeyValue1>
  )

  /**
   * It has the same shape as KeyValue but is a separate type, because it comes from the analytics
   * selection path rather than the advertising one.
   */
  data class KeyValue1(
    val key: String,
    val `value`: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "bc11a24b3ebf42f80b4a436907c476c1baadf185389abb31efe5d1a8d7794159"

    // The backslash escapes stop Kotlin from reading each $variable as a string template.
    val OPERATION_DOCUMENT: String
      get() =
          "query VideoStreamQuery(\$videoStreamId: ID!, \$preferredProvider: VideoStreamPreferredProvider!, \$navigationSection: TrackingNavigationSectionInput!, \$drm: JarvisVideoStreamDrmInput!, \$mediaFormat: JarvisVideoStreamMediaFormat!, \$streamReturnFormat: StreamReturnFormat!, \$extraAdTags: [KeyValuePairInput!]!, \$extraCustParams: [KeyValuePairInput!]!) { videoStream(id: \$videoStreamId, preferredProvider: \$preferredProvider, navigationSection: \$navigationSection, drm: \$drm, mediaFormat: \$mediaFormat, streamReturnFormat: \$streamReturnFormat, extraAdTags: \$extraAdTags, extraCustParams: \$extraCustParams) { __typename ... on AktaVideoStream { dashManifestLink hlsManifestLink mcpId streamType } ... on JarvisVideoStream { contentId contentUrl drm dynamicAdProvider { cdnName contextId providerName } fpCertificateUrl licenseProvider { provider version } licenseUrl skd mediaFormat trackingMetadata { advertisingMetadata { adConfiguration adUnit keyValues { key value } } advertisingMetadataJson analyticsMetadata { keyValues { key value } } analyticsMetadataJson sharedMetadataJson } } } }"

    // This name must match the operation name declared in OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "VideoStreamQuery"
  }
}
