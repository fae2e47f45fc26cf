package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.queries.AvailableProfileIconColorsQuery

/**
 * Writes AvailableProfileIconColorsQuery's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AvailableProfileIconColorsQuery_VariablesAdapter : Adapter<AvailableProfileIconColorsQuery> {
  /**
   * Variables are only ever written, so any read fails fast instead of building a query.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableProfileIconColorsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AvailableProfileIconColorsQuery,
  ) {
    // Both widths are non-null Ints written as JSON numbers, and the keys must equal the
    // document's iconWidth and pickerWidth variables.
    writer.name("iconWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.iconWidth)
    writer.name("pickerWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.pickerWidth)
  }
}
