package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.selrano.descarga.data.queries.ProfileMediaStatusByIdsQuery

/**
 * Writes ProfileMediaStatusByIdsQuery's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ProfileMediaStatusByIdsQuery_VariablesAdapter : Adapter<ProfileMediaStatusByIdsQuery> {
  /**
   * Throws on every read, because variables are never parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileMediaStatusByIdsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileMediaStatusByIdsQuery,
  ) {
    // The only variable is a JSON array of string ids in list order, and an empty list is sent as
    // [] rather than dropped.
    writer.name("ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}
