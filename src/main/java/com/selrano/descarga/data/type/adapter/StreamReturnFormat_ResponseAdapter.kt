package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.StreamReturnFormat

/**
 * Reads and writes [StreamReturnFormat] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object StreamReturnFormat_ResponseAdapter : Adapter<StreamReturnFormat> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamReturnFormat {
    // nextString() may return null for a JSON null, and the !! turns that into an exception.
    val rawValue = reader.nextString()!!
    return StreamReturnFormat.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StreamReturnFormat,
  ) {
    // rawValue is the string the schema defines, matching what fromJson accepts.
    writer.value(value.rawValue)
  }
}
