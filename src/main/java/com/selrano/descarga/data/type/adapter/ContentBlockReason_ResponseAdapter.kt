package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.ContentBlockReason

/**
 * Reads and writes [ContentBlockReason] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object ContentBlockReason_ResponseAdapter : Adapter<ContentBlockReason> {
  /**
   * Server values added after this build arrive as UNKNOWN__ rather than throwing, so new block
   * reasons do not break the response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentBlockReason {
    val rawValue = reader.nextString()!!
    return ContentBlockReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentBlockReason,
  ) {
    // Encoded as rawValue, the same string fromJson accepts.
    writer.value(value.rawValue)
  }
}
