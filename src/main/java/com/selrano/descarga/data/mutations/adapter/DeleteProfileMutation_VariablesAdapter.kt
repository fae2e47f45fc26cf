package com.selrano.descarga.data.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.mutations.DeleteProfileMutation

/**
 * Writes DeleteProfileMutation's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object DeleteProfileMutation_VariablesAdapter : Adapter<DeleteProfileMutation> {
  /**
   * Reading variables back is not supported; the throw makes a wrong adapter choice fail loudly.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteProfileMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteProfileMutation,
  ) {
    writer.name("deleteProfileId")
    // The key must equal the document's variable name; StringAdapter writes the id as a plain JSON
    // string, with no wrapping object.
    StringAdapter.toJson(writer, customScalarAdapters, value.deleteProfileId)
  }
}
