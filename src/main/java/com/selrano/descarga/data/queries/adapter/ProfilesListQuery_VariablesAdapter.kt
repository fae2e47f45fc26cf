package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.queries.ProfilesListQuery
import com.selrano.descarga.data.type.adapter.ProfileIconState_ResponseAdapter

/**
 * Writes ProfilesListQuery's variables in the order its document declares them;
 * variables are never read back from a response.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ProfilesListQuery_VariablesAdapter : Adapter<ProfilesListQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfilesListQuery {
    // Variables only go out to the server. Decoding them back is refused, so this adapter must
    // never be handed a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfilesListQuery,
  ) {
    writer.name("width")
    IntAdapter.toJson(writer, customScalarAdapters, value.width)
    writer.name("state")
    // state is written with its type's response adapter, so its wire form matches what responses
    // carry for that type.
    ProfileIconState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
  }
}
