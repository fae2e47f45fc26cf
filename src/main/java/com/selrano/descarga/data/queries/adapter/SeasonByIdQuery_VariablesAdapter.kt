package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.SeasonByIdQuery
import com.selrano.descarga.data.type.adapter.PaginationParams_InputAdapter
import com.selrano.descarga.data.type.adapter.TrackingNavigationSectionInput_InputAdapter

/**
 * Writes SeasonByIdQuery's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SeasonByIdQuery_VariablesAdapter : Adapter<SeasonByIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonByIdQuery {
    // Reading variables back is never valid, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeasonByIdQuery,
  ) {
    // seriesId and seasonId share one type. Swapping their names would still serialize, but the
    // server would get the wrong ids.
    writer.name("seriesId")
    StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)
    writer.name("seasonId")
    StringAdapter.toJson(writer, customScalarAdapters, value.seasonId)
    writer.name("navigationSection")
    TrackingNavigationSectionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.navigationSection)
    // seasonPagination uses the same PaginationParams input shape as other queries, under its own
    // key.
    writer.name("seasonPagination")
    PaginationParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.seasonPagination)
  }
}
