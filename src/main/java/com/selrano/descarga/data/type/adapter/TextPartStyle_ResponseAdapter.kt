package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.TextPartStyle

/**
 * Reads and writes [TextPartStyle] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object TextPartStyle_ResponseAdapter : Adapter<TextPartStyle> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TextPartStyle {
    // A JSON null throws here; unknown style strings decode as UNKNOWN__ instead.
    val rawValue = reader.nextString()!!
    return TextPartStyle.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TextPartStyle,
  ) {
    // Emits the schema string from rawValue, the inverse of fromJson.
    writer.value(value.rawValue)
  }
}
