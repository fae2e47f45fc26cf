package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.PlanChangeAvailabilityOptions

/**
 * Reads and writes [PlanChangeAvailabilityOptions] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object PlanChangeAvailabilityOptions_ResponseAdapter : Adapter<PlanChangeAvailabilityOptions> {
  /**
   * An option the server adds later reads as UNKNOWN__, not an exception. Availability checks must
   * not assume the known set is complete.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlanChangeAvailabilityOptions {
    val rawValue = reader.nextString()!!
    return PlanChangeAvailabilityOptions.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlanChangeAvailabilityOptions,
  ) {
    // Writes rawValue as the JSON string.
    writer.value(value.rawValue)
  }
}
