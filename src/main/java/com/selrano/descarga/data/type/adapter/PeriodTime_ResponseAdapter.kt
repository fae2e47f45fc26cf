package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.PeriodTime

/**
 * Reads and writes [PeriodTime] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object PeriodTime_ResponseAdapter : Adapter<PeriodTime> {
  /**
   * safeValueOf turns an unknown period into UNKNOWN__, so period-based logic needs a branch for
   * it.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PeriodTime {
    val rawValue = reader.nextString()!!
    return PeriodTime.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PeriodTime,
  ) {
    // Serialized as rawValue.
    writer.value(value.rawValue)
  }
}
