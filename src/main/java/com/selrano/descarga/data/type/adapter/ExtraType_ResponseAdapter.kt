package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.ExtraType

/**
 * Reads and writes [ExtraType] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object ExtraType_ResponseAdapter : Adapter<ExtraType> {
  /**
   * Reads one string token and resolves it. Unknown values become UNKNOWN__, and a null token
   * throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraType {
    val rawValue = reader.nextString()!!
    return ExtraType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExtraType,
  ) {
    // Writes rawValue as a JSON string.
    writer.value(value.rawValue)
  }
}
