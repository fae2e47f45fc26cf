package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.StreamType

/**
 * Reads and writes [StreamType] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object StreamType_ResponseAdapter : Adapter<StreamType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StreamType {
    // Only a string value is accepted; a JSON null throws at the !!.
    val rawValue = reader.nextString()!!
    return StreamType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StreamType,
  ) {
    // Writes the schema string held in rawValue, not the enum's Kotlin name.
    writer.value(value.rawValue)
  }
}
