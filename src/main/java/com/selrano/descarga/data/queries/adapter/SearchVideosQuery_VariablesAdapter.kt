package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.SearchVideosQuery
import com.selrano.descarga.data.type.adapter.PaginationParams_InputAdapter

/**
 * Writes SearchVideosQuery's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SearchVideosQuery_VariablesAdapter : Adapter<SearchVideosQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchVideosQuery {
    // Variables are write-only, so reading them is an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchVideosQuery,
  ) {
    // Each key must match its variable name in the query document exactly. JSON key order does not
    // change which variable gets which value.
    writer.name("pagination")
    PaginationParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.pagination)
    writer.name("searchQuery")
    StringAdapter.toJson(writer, customScalarAdapters, value.searchQuery)
  }
}
