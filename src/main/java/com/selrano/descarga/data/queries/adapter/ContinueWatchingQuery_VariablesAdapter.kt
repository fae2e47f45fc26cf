/*
 * Writes the variables of a ContinueWatchingQuery as named JSON fields in a fixed order, and does
 * not support reading them back. Four variables are always written, while anonResultsOverride is
 * written only when it is set.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.queries.ContinueWatchingQuery
import com.selrano.descarga.data.type.adapter.ContinueWatchingContentPosition_InputAdapter
import com.selrano.descarga.data.type.adapter.PaginationParams_InputAdapter
import com.selrano.descarga.data.type.adapter.TrackingNavigationSectionInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ContinueWatchingQuery_VariablesAdapter : Adapter<ContinueWatchingQuery> {
  /**
   * Parsing is not supported, so every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatchingQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContinueWatchingQuery
  ) {
    writer.name("continueWatchingCarouselContentsCarouselId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.continueWatchingCarouselContentsCarouselId)
    writer.name("continueWatchingCarouselContentsPagination")
    // Both pagination variables share PaginationParams_InputAdapter and are always written as
    // non-null objects.
    PaginationParams_InputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.continueWatchingCarouselContentsPagination)
    // Optional.Absent omits the name altogether, while Optional.Present(null) writes an explicit
    // null through nullable(). present() unwraps the Present value before the list adapter writes
    // each ContinueWatchingContentPosition object in order.
    if (value.anonResultsOverride is Optional.Present) {
      writer.name("anonResultsOverride")
      ContinueWatchingContentPosition_InputAdapter.obj(false).list().nullable().present().toJson(writer, customScalarAdapters, value.anonResultsOverride)
    }
    writer.name("navigationSection")
    TrackingNavigationSectionInput_InputAdapter.obj(false).toJson(writer,
        customScalarAdapters, value.navigationSection)
    writer.name("seasonPagination")
    PaginationParams_InputAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.seasonPagination)
  }
}
