package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.ProfileIconState

/**
 * Reads and writes [ProfileIconState] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object ProfileIconState_ResponseAdapter : Adapter<ProfileIconState> {
  /**
   * Lookup uses safeValueOf, so an unknown state gives UNKNOWN__ rather than an exception.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIconState {
    val rawValue = reader.nextString()!!
    return ProfileIconState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileIconState,
  ) {
    // rawValue is what is sent.
    writer.value(value.rawValue)
  }
}
