package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.ExtraVideosQuery
import com.selrano.descarga.data.type.adapter.TrackingNavigationSectionInput_InputAdapter

/**
 * Writes ExtraVideosQuery's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ExtraVideosQuery_VariablesAdapter : Adapter<ExtraVideosQuery> {
  /**
   * Variables are never parsed, so a read throws immediately.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraVideosQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExtraVideosQuery,
  ) {
    // videoId and count are always written with no Optional check, so both must be set on every
    // query.
    writer.name("videoId")
    StringAdapter.toJson(writer, customScalarAdapters, value.videoId)
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    // obj() brackets the input object's fields so navigationSection arrives as a nested JSON
    // object.
    writer.name("navigationSection")
    TrackingNavigationSectionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.navigationSection)
  }
}
