package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.SportsTournamentType

/**
 * Reads and writes [SportsTournamentType] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object SportsTournamentType_ResponseAdapter : Adapter<SportsTournamentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsTournamentType {
    // A JSON null fails at the !!; nullable fields need a nullable wrapper around this adapter.
    val rawValue = reader.nextString()!!
    return SportsTournamentType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SportsTournamentType,
  ) {
    // Emits rawValue, not the Kotlin constant name, keeping the server's spelling.
    writer.value(value.rawValue)
  }
}
