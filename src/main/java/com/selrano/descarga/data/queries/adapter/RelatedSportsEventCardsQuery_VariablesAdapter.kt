package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.RelatedSportsEventCardsQuery
import com.selrano.descarga.data.type.adapter.PaginationParams_InputAdapter
import com.selrano.descarga.data.type.adapter.TrackingNavigationSectionInput_InputAdapter

/**
 * Writes RelatedSportsEventCardsQuery's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object RelatedSportsEventCardsQuery_VariablesAdapter : Adapter<RelatedSportsEventCardsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RelatedSportsEventCardsQuery {
    // Variables never arrive in a response, so any read fails here rather than guessing values.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RelatedSportsEventCardsQuery,
  ) {
    // Each key must match the variable name in the query document exactly.
    writer.name("sportsEventId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sportsEventId)
    writer.name("pagination")
    // obj() supplies the braces around what each input adapter writes. Without it, these fields
    // would not form a nested object.
    PaginationParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.pagination)
    writer.name("navigationSection")
    TrackingNavigationSectionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.navigationSection)
  }
}
