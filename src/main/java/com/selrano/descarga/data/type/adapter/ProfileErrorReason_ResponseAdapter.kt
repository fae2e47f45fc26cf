package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.ProfileErrorReason

/**
 * Reads and writes [ProfileErrorReason] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object ProfileErrorReason_ResponseAdapter : Adapter<ProfileErrorReason> {
  /**
   * An unknown error reason still decodes as UNKNOWN__, so the error itself is not lost to a parse
   * failure.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileErrorReason {
    val rawValue = reader.nextString()!!
    return ProfileErrorReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileErrorReason,
  ) {
    // rawValue goes out as the string.
    writer.value(value.rawValue)
  }
}
