package com.selrano.descarga.data.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.mutations.UpdateProfileMutation
import com.selrano.descarga.data.type.adapter.UpdateProfileInput_InputAdapter

/**
 * Writes UpdateProfileMutation's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateProfileMutation_VariablesAdapter : Adapter<UpdateProfileMutation> {
  /**
   * Variables never come back in a response, so this throws instead of guessing a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProfileMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateProfileMutation,
  ) {
    writer.name("updateProfileId")
    // Two variables, each under the key its document declares: first the profile id as a bare
    // string, then the input as a nested object.
    StringAdapter.toJson(writer, customScalarAdapters, value.updateProfileId)
    writer.name("input")
    UpdateProfileInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
