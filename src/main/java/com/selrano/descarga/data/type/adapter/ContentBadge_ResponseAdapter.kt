package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.ContentBadge

/**
 * Reads and writes [ContentBadge] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object ContentBadge_ResponseAdapter : Adapter<ContentBadge> {
  /**
   * A JSON null here throws NullPointerException from !!. A nullable badge field must be unwrapped
   * before this adapter is called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentBadge {
    val rawValue = reader.nextString()!!
    return ContentBadge.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentBadge,
  ) {
    // The output is the rawValue string.
    writer.value(value.rawValue)
  }
}
