package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.ContentVertical

/**
 * Reads and writes [ContentVertical] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object ContentVertical_ResponseAdapter : Adapter<ContentVertical> {
  /**
   * Whatever name the server sends is resolved by safeValueOf. There is no exception path for
   * unmatched names.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentVertical {
    val rawValue = reader.nextString()!!
    return ContentVertical.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentVertical,
  ) {
    // rawValue keeps the schema's exact spelling on the wire.
    writer.value(value.rawValue)
  }
}
