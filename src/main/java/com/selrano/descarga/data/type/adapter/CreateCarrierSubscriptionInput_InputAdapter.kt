package com.selrano.descarga.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.selrano.descarga.data.type.CreateCarrierSubscriptionInput

/**
 * Writes a carrier subscription request: plan, carrier token and source, plus additionalData only
 * when Present.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CreateCarrierSubscriptionInput_InputAdapter : Adapter<CreateCarrierSubscriptionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCarrierSubscriptionInput {
    // Only request variables use this type, so reading it as output always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateCarrierSubscriptionInput,
  ) {
    writer.name("planId")
    StringAdapter.toJson(writer, customScalarAdapters, value.planId)
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("source")
    // source is an enum, written as its raw string through the same adapter that reads it.
    SourceSubscription_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)
    // Absent leaves the key out entirely. Present(null) still writes the key, with an explicit
    // JSON null from NullableAnyAdapter.
    if (value.additionalData is Optional.Present) {
      writer.name("additionalData")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.additionalData)
    }
  }
}
