package com.selrano.descarga.data.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.mutations.CreateCarrierSubscriptionMutation
import com.selrano.descarga.data.type.adapter.CreateCarrierSubscriptionInput_InputAdapter

/**
 * Writes CreateCarrierSubscriptionMutation's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CreateCarrierSubscriptionMutation_VariablesAdapter : Adapter<CreateCarrierSubscriptionMutation> {
  /**
   * Variables are written, never parsed; any call here is a misuse and throws rather than return a
   * partial mutation.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCarrierSubscriptionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateCarrierSubscriptionMutation,
  ) {
    writer.name("input")
    // "input" must match the variable name in the mutation document; obj() nests the input's
    // fields in one JSON object under that key.
    CreateCarrierSubscriptionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
