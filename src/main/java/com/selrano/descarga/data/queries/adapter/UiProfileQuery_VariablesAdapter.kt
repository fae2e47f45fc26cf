package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.queries.UiProfileQuery

/**
 * Writes UiProfileQuery's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UiProfileQuery_VariablesAdapter : Adapter<UiProfileQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiProfileQuery {
    // Reading variables back is never valid, so this throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UiProfileQuery,
  ) {
    // All four paths are plain strings of one type. A swapped key would still serialize but send
    // each path under the wrong variable.
    writer.name("profilePath")
    StringAdapter.toJson(writer, customScalarAdapters, value.profilePath)
    writer.name("accountPath")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountPath)
    writer.name("subscriptionPath")
    StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionPath)
    writer.name("dataPath")
    StringAdapter.toJson(writer, customScalarAdapters, value.dataPath)
  }
}
