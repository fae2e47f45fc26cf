package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.ProfileIconColor

/**
 * Reads and writes [ProfileIconColor] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object ProfileIconColor_ResponseAdapter : Adapter<ProfileIconColor> {
  /**
   * Colours outside this build's list come back as UNKNOWN__. A null token throws via !!.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIconColor {
    val rawValue = reader.nextString()!!
    return ProfileIconColor.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileIconColor,
  ) {
    // Encoded as rawValue so that fromJson reads it back.
    writer.value(value.rawValue)
  }
}
