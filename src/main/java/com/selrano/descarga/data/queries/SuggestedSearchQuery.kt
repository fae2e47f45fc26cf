/*
 * Defines an Apollo Kotlin GraphQL query that asks for a number of recommended videos and returns
 * each one's id and optional title. The count property is written out by the variables adapter,
 * the JSON reply is turned into Data by the response adapter, and rootField links the generated
 * selections to the schema's root Query type.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.adapter.SuggestedSearchQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.SuggestedSearchQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.SuggestedSearchQuerySelections

/**
 * count is sent as the non-null Int $count; it is not range-checked here, so zero or negative
 * values reach the server unchanged.
 */
data class SuggestedSearchQuery(
  val count: Int
) : Query<SuggestedSearchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SuggestedSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SuggestedSearchQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  ).selections(SuggestedSearchQuerySelections.__root).build()

  /**
   * The list itself is non-null, while each video's title may be null.
   */
  data class Data(
    val recommendedVideos: List<RecommendedVideo>
  ) : Query.Data

  data class RecommendedVideo(
    val id: String,
    val title: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "dff32c0918e90b6f068868bf622c98f86d5eeab278b7754c4fe7f28efbd08128"

    /**
     * The \$ escape keeps $count literal instead of becoming a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String =
        "query SuggestedSearchQuery(\$count: Int!) { recommendedVideos(count: \$count) { id title } }"

    const val OPERATION_NAME: String = "SuggestedSearchQuery"
  }
}
