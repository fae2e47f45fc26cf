/*
 * Writes the variables of a VideoStreamQuery as a JSON object of eight named fields, in a fixed
 * order, each through the adapter for its type. Input objects go through obj(), and the two
 * key-value arrays go through obj().list(). Reading is not supported, since this adapter only
 * produces the variables that are sent.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.VideoStreamQuery
import com.selrano.descarga.data.type.adapter.JarvisVideoStreamDrmInput_ResponseAdapter
import com.selrano.descarga.data.type.adapter.JarvisVideoStreamMediaFormat_ResponseAdapter
import com.selrano.descarga.data.type.adapter.KeyValuePairInput_InputAdapter
import com.selrano.descarga.data.type.adapter.StreamReturnFormat_ResponseAdapter
import com.selrano.descarga.data.type.adapter.TrackingNavigationSectionInput_InputAdapter
import com.selrano.descarga.data.type.adapter.VideoStreamPreferredProvider_ResponseAdapter

object VideoStreamQuery_VariablesAdapter : Adapter<VideoStreamQuery> {
  /**
   * Any call throws IllegalStateException, so this adapter must only be used to serialize
   * variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VideoStreamQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoStreamQuery,
  ) {
    // Each name is written immediately before its value. Inside a JSON object, a value written
    // without a preceding name would make the output invalid.
    writer.name("videoStreamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.videoStreamId)

    writer.name("preferredProvider")
    VideoStreamPreferredProvider_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.preferredProvider)

    writer.name("navigationSection")
    // obj() lets the navigation section input adapter write a nested JSON object as the value of
    // "navigationSection".
    TrackingNavigationSectionInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.navigationSection)

    writer.name("drm")
    JarvisVideoStreamDrmInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.drm)

    writer.name("mediaFormat")
    JarvisVideoStreamMediaFormat_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.mediaFormat)

    writer.name("streamReturnFormat")
    StreamReturnFormat_ResponseAdapter.toJson(writer, customScalarAdapters,
        value.streamReturnFormat)

    writer.name("extraAdTags")
    // No nullable() wrapper is applied here, so extraAdTags and extraCustParams are written as
    // JSON arrays whose elements are each serialized as a separate KeyValuePairInput object.
    KeyValuePairInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.extraAdTags)

    writer.name("extraCustParams")
    KeyValuePairInput_InputAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.extraCustParams)
  }
}
