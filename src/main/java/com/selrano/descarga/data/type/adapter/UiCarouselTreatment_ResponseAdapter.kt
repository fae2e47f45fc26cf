package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.UiCarouselTreatment

/**
 * Reads and writes [UiCarouselTreatment] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object UiCarouselTreatment_ResponseAdapter : Adapter<UiCarouselTreatment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiCarouselTreatment {
    // Null is not a valid input: the !! throws, while unrecognised strings fall back to UNKNOWN__.
    val rawValue = reader.nextString()!!
    return UiCarouselTreatment.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UiCarouselTreatment,
  ) {
    // Writes rawValue, the GraphQL spelling, not the Kotlin constant name.
    writer.value(value.rawValue)
  }
}
