package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.VideoStreamPreferredProvider

/**
 * Reads and writes [VideoStreamPreferredProvider] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object VideoStreamPreferredProvider_ResponseAdapter : Adapter<VideoStreamPreferredProvider> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoStreamPreferredProvider {
    // An unrecognised provider string becomes UNKNOWN__, but a JSON null throws at the !!.
    val rawValue = reader.nextString()!!
    return VideoStreamPreferredProvider.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoStreamPreferredProvider,
  ) {
    // Writes rawValue so the provider goes out in the schema's spelling, not the Kotlin name.
    writer.value(value.rawValue)
  }
}
