package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.SubscriptionProvider

/**
 * Reads and writes [SubscriptionProvider] as its raw GraphQL enum string; a value this build does not know
 * decodes as UNKNOWN__ instead of failing the whole response.
 */
object SubscriptionProvider_ResponseAdapter : Adapter<SubscriptionProvider> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionProvider {
    // Unknown strings become UNKNOWN__ via safeValueOf, but a JSON null still throws at the !!.
    val rawValue = reader.nextString()!!
    return SubscriptionProvider.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscriptionProvider,
  ) {
    // Writes rawValue so the value goes out in the schema's own spelling.
    writer.value(value.rawValue)
  }
}
