/*
 * Describes one GraphQL query that fetches playback status for a list of video ids. The operation
 * returns its id, text and name from companion constants. It writes the ids through a variables
 * adapter and reads the reply through a response adapter into Data.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.adapter.ProfileMediaStatusByIdsQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.ProfileMediaStatusByIdsQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.ProfileMediaStatusByIdsQuerySelections

public data class ProfileMediaStatusByIdsQuery(
  public val ids: List<String>,
) : Query<ProfileMediaStatusByIdsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes the ids list as the query's only variable; the document declares it [ID!]!, so neither
   * the list nor its elements may be null.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    ProfileMediaStatusByIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = ProfileMediaStatusByIdsQuery_ResponseAdapter.Data.obj()

  /**
   * The root is the schema's Query type under the field "data", carrying the selection tree that
   * matches the document's fields.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.selrano.descarga.data.type.Query.type
  ).selections(ProfileMediaStatusByIdsQuerySelections.__root).build()

  public companion object {
    public const val OPERATION_ID: String =
        "30c7743d4c550f4926b5c0dffcafe790d0b2b4e9312b79785212682b375ad19a"

    public val OPERATION_DOCUMENT: String
      get() = "query ProfileMediaStatusByIdsQuery(${'$'}ids: [ID!]!) { profileMediaStatusByIds(ids: ${'$'}ids) { videoId position completed percentComplete } }"

    public const val OPERATION_NAME: String = "ProfileMediaStatusByIdsQuery"
  }

  public data class Data(
    public val profileMediaStatusByIds: List<ProfileMediaStatusById>,
  ) : Query.Data {}

  /**
   * Only videoId is required; position, completed and percentComplete may each be null in a
   * returned entry.
   */
  public data class ProfileMediaStatusById(
    public val videoId: String,
    public val position: Int?,
    public val completed: Boolean?,
    public val percentComplete: Int?,
  ) {}
}
