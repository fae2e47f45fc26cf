package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.SubscriptionErrorReason

/**
 * Reads and writes [SubscriptionErrorReason] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object SubscriptionErrorReason_ResponseAdapter : Adapter<SubscriptionErrorReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionErrorReason {
    // A null reason in the response throws here rather than mapping to UNKNOWN__; only strings
    // reach safeValueOf.
    val rawValue = reader.nextString()!!
    return SubscriptionErrorReason.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscriptionErrorReason,
  ) {
    // Serialises through rawValue, so output matches the schema spelling read by fromJson.
    writer.value(value.rawValue)
  }
}
