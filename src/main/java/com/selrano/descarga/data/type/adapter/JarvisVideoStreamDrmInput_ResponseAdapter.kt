package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.JarvisVideoStreamDrmInput

/**
 * Reads and writes [JarvisVideoStreamDrmInput] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object JarvisVideoStreamDrmInput_ResponseAdapter : Adapter<JarvisVideoStreamDrmInput> {
  /**
   * Although the type name ends in Input, this is an enum adapter. Reading works too, with unknown
   * values decoded as UNKNOWN__.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JarvisVideoStreamDrmInput {
    val rawValue = reader.nextString()!!
    return JarvisVideoStreamDrmInput.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JarvisVideoStreamDrmInput,
  ) {
    // rawValue is what goes on the wire.
    writer.value(value.rawValue)
  }
}
