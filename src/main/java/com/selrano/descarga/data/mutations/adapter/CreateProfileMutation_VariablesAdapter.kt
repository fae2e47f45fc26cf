package com.selrano.descarga.data.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.mutations.CreateProfileMutation
import com.selrano.descarga.data.type.adapter.CreateProfileInput_InputAdapter

/**
 * Writes CreateProfileMutation's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CreateProfileMutation_VariablesAdapter : Adapter<CreateProfileMutation> {
  /**
   * Reading variables back is not supported; the throw makes a wrong adapter choice fail loudly.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProfileMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateProfileMutation,
  ) {
    writer.name("input")
    // The key must equal the document's input variable; obj() writes the profile input as a nested
    // JSON object.
    CreateProfileInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
