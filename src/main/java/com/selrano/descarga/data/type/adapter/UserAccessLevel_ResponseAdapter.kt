package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.UserAccessLevel

/**
 * Reads and writes [UserAccessLevel] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object UserAccessLevel_ResponseAdapter : Adapter<UserAccessLevel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccessLevel {
    // A null access level throws here instead of decoding as UNKNOWN__.
    val rawValue = reader.nextString()!!
    return UserAccessLevel.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserAccessLevel,
  ) {
    // Writes rawValue, the schema spelling of the access level.
    writer.value(value.rawValue)
  }
}
