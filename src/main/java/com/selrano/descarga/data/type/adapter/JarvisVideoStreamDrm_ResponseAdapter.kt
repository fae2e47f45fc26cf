package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.JarvisVideoStreamDrm

/**
 * Reads and writes [JarvisVideoStreamDrm] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object JarvisVideoStreamDrm_ResponseAdapter : Adapter<JarvisVideoStreamDrm> {
  /**
   * A DRM value this build does not list arrives as UNKNOWN__. Nothing here rejects it, so the
   * caller decides how to treat it.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JarvisVideoStreamDrm {
    val rawValue = reader.nextString()!!
    return JarvisVideoStreamDrm.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JarvisVideoStreamDrm,
  ) {
    // Emits rawValue.
    writer.value(value.rawValue)
  }
}
