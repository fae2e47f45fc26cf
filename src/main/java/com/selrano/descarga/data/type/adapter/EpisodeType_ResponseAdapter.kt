package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.EpisodeType

/**
 * Reads and writes [EpisodeType] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object EpisodeType_ResponseAdapter : Adapter<EpisodeType> {
  /**
   * An unrecognised episode type still decodes, as UNKNOWN__, so one odd episode does not fail the
   * response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeType {
    val rawValue = reader.nextString()!!
    return EpisodeType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EpisodeType,
  ) {
    // rawValue is the schema string.
    writer.value(value.rawValue)
  }
}
