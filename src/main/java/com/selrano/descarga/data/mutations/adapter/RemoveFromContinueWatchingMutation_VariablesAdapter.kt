package com.selrano.descarga.data.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.mutations.RemoveFromContinueWatchingMutation

/**
 * Writes RemoveFromContinueWatchingMutation's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object RemoveFromContinueWatchingMutation_VariablesAdapter : Adapter<RemoveFromContinueWatchingMutation> {
  /**
   * Variables never come back in a response, so this throws instead of guessing a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFromContinueWatchingMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveFromContinueWatchingMutation,
  ) {
    writer.name("contentId")
    // "contentId" must equal the document's variable name; the id goes out as a bare JSON string,
    // which must not be null.
    StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
  }
}
