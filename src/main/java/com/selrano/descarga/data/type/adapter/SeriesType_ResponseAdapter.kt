package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.SeriesType

/**
 * Reads and writes [SeriesType] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object SeriesType_ResponseAdapter : Adapter<SeriesType> {
  /**
   * A series type unknown to this build reads as UNKNOWN__. A JSON null throws
   * NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesType {
    val rawValue = reader.nextString()!!
    return SeriesType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeriesType,
  ) {
    // Written as rawValue.
    writer.value(value.rawValue)
  }
}
