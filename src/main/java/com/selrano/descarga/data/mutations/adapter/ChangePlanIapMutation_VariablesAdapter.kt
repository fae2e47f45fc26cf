package com.selrano.descarga.data.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.mutations.ChangePlanIapMutation
import com.selrano.descarga.data.type.adapter.ChangePlanIapInput_InputAdapter

/**
 * Writes ChangePlanIapMutation's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ChangePlanIapMutation_VariablesAdapter : Adapter<ChangePlanIapMutation> {
  /**
   * Variables only travel from client to server, so a read is a programming error and fails at
   * once instead of returning a half-built mutation.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePlanIapMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChangePlanIapMutation,
  ) {
    writer.name("input")
    // The key must match $input in the mutation document; obj() writes the input's own fields
    // inside a JSON object under that key.
    ChangePlanIapInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
