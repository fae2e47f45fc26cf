package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.ImageRole

/**
 * Reads and writes [ImageRole] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object ImageRole_ResponseAdapter : Adapter<ImageRole> {
  /**
   * safeValueOf keeps parsing going for image roles this build lacks. Code that picks images by
   * role should expect UNKNOWN__.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageRole {
    val rawValue = reader.nextString()!!
    return ImageRole.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ImageRole,
  ) {
    // rawValue goes out as the JSON string.
    writer.value(value.rawValue)
  }
}
