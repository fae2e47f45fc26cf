package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.SourceSubscription

/**
 * Reads and writes [SourceSubscription] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object SourceSubscription_ResponseAdapter : Adapter<SourceSubscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SourceSubscription {
    // The !! makes a JSON null throw here, so this adapter fits only non-null enum fields.
    val rawValue = reader.nextString()!!
    return SourceSubscription.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SourceSubscription,
  ) {
    // Writes rawValue, the GraphQL spelling that safeValueOf reads back.
    writer.value(value.rawValue)
  }
}
