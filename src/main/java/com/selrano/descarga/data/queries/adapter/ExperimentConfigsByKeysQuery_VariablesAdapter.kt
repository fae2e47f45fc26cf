package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.selrano.descarga.data.queries.ExperimentConfigsByKeysQuery

/**
 * Writes ExperimentConfigsByKeysQuery's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ExperimentConfigsByKeysQuery_VariablesAdapter : Adapter<ExperimentConfigsByKeysQuery> {
  /**
   * Throws on every read, because this adapter exists only to serialize variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExperimentConfigsByKeysQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExperimentConfigsByKeysQuery,
  ) {
    // list() writes a JSON array. An empty keys list goes out as [], and elements are non-null
    // Strings.
    writer.name("keys")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.keys)
  }
}
