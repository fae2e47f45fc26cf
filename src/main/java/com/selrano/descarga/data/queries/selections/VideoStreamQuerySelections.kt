/*
 * Describes the videoStream query as nested Apollo selection lists. Control runs from __root down
 * to __videoStream, which selects __typename and two inline fragments, one per stream type, each
 * with its own field tree. Every private list is declared above the list that nests it, since
 * object properties initialize in order and a list referenced before its initializer runs would
 * not yet hold its selections. Only __root is public.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.AdvertisingTrackingMetadata
import com.selrano.descarga.data.type.AnalyticsTrackingMetadata
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.JSON
import com.selrano.descarga.data.type.JSONObject
import com.selrano.descarga.data.type.JarvisVideoStreamDrm
import com.selrano.descarga.data.type.JarvisVideoStreamDynamicAdProvider
import com.selrano.descarga.data.type.JarvisVideoStreamLicenseProvider
import com.selrano.descarga.data.type.JarvisVideoStreamMediaFormat
import com.selrano.descarga.data.type.KeyValuePair
import com.selrano.descarga.data.type.SignedVideoStream
import com.selrano.descarga.data.type.StreamType
import com.selrano.descarga.data.type.VideoPlaybackTrackingData

public object VideoStreamQuerySelections {
  /**
   * Fields read when the stream's __typename is AktaVideoStream: two manifest links, an ID-typed
   * mcpId and a streamType, all non-null leaf values with no sub-selections.
   */
  private val __onAktaVideoStream: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "dashManifestLink",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "hlsManifestLink",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "mcpId",
      type = GraphQLID.type.notNull()
  ).build(), CompiledField.Builder(
      name = "streamType",
      type = StreamType.type.notNull()
  ).build())

  /**
   * Sub-selection for the Jarvis dynamicAdProvider object, made of three non-null strings.
   */
  private val __dynamicAdProvider: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "cdnName",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "contextId",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "providerName",
      type = GraphQLString.type.notNull()
  ).build())

  /**
   * Sub-selection for the Jarvis licenseProvider object: provider and version, both non-null
   * strings.
   */
  private val __licenseProvider: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "provider",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "version",
      type = GraphQLString.type.notNull()
  ).build())

  /**
   * Key/value pairs under advertisingMetadata, where key must be present and value may be null.
   */
  private val __keyValues: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
  ).build())

  /**
   * Structured advertising metadata: adConfiguration and adUnit may be null, but keyValues is
   * typed [KeyValuePair!]!, so the list and each entry are non-null, though the list may be empty.
   */
  private val __advertisingMetadata: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "adConfiguration",
      type = JSON.type
  ).build(), CompiledField.Builder(
      name = "adUnit",
      type = GraphQLString.type
  ).build(), CompiledField.Builder(
      name = "keyValues",
      type = KeyValuePair.type.notNull().list().notNull()
  ).selections(__keyValues).build())

  /**
   * Same shape as __keyValues, kept as its own list for the analytics branch.
   */
  private val __keyValues1: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
  ).build())

  /**
   * Analytics metadata selects only keyValues, with the same non-null list typing as on the
   * advertising side.
   */
  private val __analyticsMetadata: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "keyValues",
      type = KeyValuePair.type.notNull().list().notNull()
  ).selections(__keyValues1).build())

  /**
   * Tracking data carries each metadata kind twice: advertisingMetadata and analyticsMetadata are
   * nullable structured objects, while the three *Json fields are non-null JSONObject scalars
   * selected as leaves.
   */
  private val __trackingMetadata: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "advertisingMetadata",
      type = AdvertisingTrackingMetadata.type
  ).selections(__advertisingMetadata).build(), CompiledField.Builder(
      name = "advertisingMetadataJson",
      type = JSONObject.type.notNull()
  ).build(), CompiledField.Builder(
      name = "analyticsMetadata",
      type = AnalyticsTrackingMetadata.type
  ).selections(__analyticsMetadata).build(), CompiledField.Builder(
      name = "analyticsMetadataJson",
      type = JSONObject.type.notNull()
  ).build(), CompiledField.Builder(
      name = "sharedMetadataJson",
      type = JSONObject.type.notNull()
  ).build())

  /**
   * Fields read when __typename is JarvisVideoStream, all ten non-null. dynamicAdProvider,
   * licenseProvider and trackingMetadata carry sub-selections. drm and mediaFormat are selected
   * without sub-selections, so each arrives as a single value.
   */
  private val __onJarvisVideoStream: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "contentId",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "contentUrl",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "drm",
      type = JarvisVideoStreamDrm.type.notNull()
  ).build(), CompiledField.Builder(
      name = "dynamicAdProvider",
      type = JarvisVideoStreamDynamicAdProvider.type.notNull()
  ).selections(__dynamicAdProvider).build(), CompiledField.Builder(
      name = "fpCertificateUrl",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "licenseProvider",
      type = JarvisVideoStreamLicenseProvider.type.notNull()
  ).selections(__licenseProvider).build(), CompiledField.Builder(
      name = "licenseUrl",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "skd",
      type = GraphQLString.type.notNull()
  ).build(), CompiledField.Builder(
      name = "mediaFormat",
      type = JarvisVideoStreamMediaFormat.type.notNull()
  ).build(), CompiledField.Builder(
      name = "trackingMetadata",
      type = VideoPlaybackTrackingData.type.notNull()
  ).selections(__trackingMetadata).build())

  /**
   * __typename is selected with the fragments because each fragment lists exactly one possible
   * type, and matching __typename against it decides which branch's fields apply to a response.
   * For example, a JarvisVideoStream response fills only the Jarvis fields.
   */
  private val __videoStream: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "AktaVideoStream",
      possibleTypes = listOf(
      "AktaVideoStream"
      )
  ).selections(__onAktaVideoStream).build(), CompiledFragment.Builder(
      typeCondition = "JarvisVideoStream",
      possibleTypes = listOf(
      "JarvisVideoStream"
      )
  ).selections(__onJarvisVideoStream).build())

  /**
   * The nullable videoStream field passes eight arguments, each bound to the variable of the same
   * name except id, which reads videoStreamId.
   */
  public val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(name="videoStream",
      type=SignedVideoStream.type).arguments(listOf(CompiledArgument.Builder(name="drm",
      value=CompiledVariable("drm")).build(),
      CompiledArgument.Builder(name="extraAdTags", value=CompiledVariable("extraAdTags")).build(),
      CompiledArgument.Builder(name="extraCustParams",
      value=CompiledVariable("extraCustParams")).build(),
      CompiledArgument.Builder(name="id", value=CompiledVariable("videoStreamId")).build(),
      CompiledArgument.Builder(name="mediaFormat", value=CompiledVariable("mediaFormat")).build(),
      CompiledArgument.Builder(name="navigationSection",
      value=CompiledVariable("navigationSection")).build(),
      CompiledArgument.Builder(name="preferredProvider",
      value=CompiledVariable("preferredProvider")).build(),
      CompiledArgument.Builder(name="streamReturnFormat",
      value=CompiledVariable("streamReturnFormat")).build())).selections(__videoStream).build())
}
