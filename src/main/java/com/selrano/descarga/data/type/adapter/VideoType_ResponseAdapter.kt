package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.VideoType

/**
 * Reads and writes [VideoType] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object VideoType_ResponseAdapter : Adapter<VideoType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoType {
    // The !! makes JSON null an error; this adapter is for non-null VideoType fields.
    val rawValue = reader.nextString()!!
    return VideoType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoType,
  ) {
    // rawValue is the schema string that fromJson parses back.
    writer.value(value.rawValue)
  }
}
