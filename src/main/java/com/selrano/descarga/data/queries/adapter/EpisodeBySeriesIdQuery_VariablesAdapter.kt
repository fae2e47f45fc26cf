package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.EpisodeBySeriesIdQuery
import com.selrano.descarga.data.type.adapter.PaginationParams_InputAdapter

/**
 * Writes EpisodeBySeriesIdQuery's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object EpisodeBySeriesIdQuery_VariablesAdapter : Adapter<EpisodeBySeriesIdQuery> {
  /**
   * Variables are write-only here, and every read throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeBySeriesIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EpisodeBySeriesIdQuery,
  ) {
    // Sent as a plain JSON string, and the key must equal the document's variable name exactly.
    writer.name("videoByIdId")
    StringAdapter.toJson(writer, customScalarAdapters, value.videoByIdId)
    // obj() wraps the pagination fields in their own JSON object under the seasonPagination key.
    writer.name("seasonPagination")
    PaginationParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.seasonPagination)
  }
}
