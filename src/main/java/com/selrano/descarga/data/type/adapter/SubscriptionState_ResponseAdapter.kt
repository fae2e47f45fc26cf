package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.SubscriptionState

/**
 * Reads and writes [SubscriptionState] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object SubscriptionState_ResponseAdapter : Adapter<SubscriptionState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionState {
    // The !! rejects a JSON null; this adapter serves non-null SubscriptionState fields only.
    val rawValue = reader.nextString()!!
    return SubscriptionState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscriptionState,
  ) {
    // rawValue, not name, is written, matching what safeValueOf parses.
    writer.value(value.rawValue)
  }
}
