package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.JarvisVideoStreamMediaFormat

/**
 * Reads and writes [JarvisVideoStreamMediaFormat] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object JarvisVideoStreamMediaFormat_ResponseAdapter : Adapter<JarvisVideoStreamMediaFormat> {
  /**
   * Unknown formats decode as UNKNOWN__ instead of throwing. A null token still throws through !!.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JarvisVideoStreamMediaFormat {
    val rawValue = reader.nextString()!!
    return JarvisVideoStreamMediaFormat.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JarvisVideoStreamMediaFormat,
  ) {
    // The written string is rawValue, matching what fromJson accepts.
    writer.value(value.rawValue)
  }
}
