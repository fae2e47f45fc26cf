package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.ContinueWatchingContentPosition

/**
 * Writes one locally kept watch position (content id and position) for anonResultsOverride.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ContinueWatchingContentPosition_InputAdapter : Adapter<ContinueWatchingContentPosition> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatchingContentPosition {
    // Input types are only written into request variables. Reading one back is a programming error
    // and throws at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContinueWatchingContentPosition,
  ) {
    // Both fields are required, so both are always written, contentId first. Neither is wrapped in
    // Optional.
    writer.name("contentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
  }
}
