/*
 * Describes the GraphQL mutation that removes one content item from the continue-watching list for
 * the Apollo client. serializeVariables writes the contentId property as the request variable.
 * adapter() reads the reply into Data, whose single Boolean is the field's whole result, because
 * the document selects a scalar with no sub-fields.
 */
package com.selrano.descarga.data.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.mutations.adapter.RemoveFromContinueWatchingMutation_ResponseAdapter
import com.selrano.descarga.data.mutations.adapter.RemoveFromContinueWatchingMutation_VariablesAdapter
import com.selrano.descarga.data.mutations.selections.RemoveFromContinueWatchingMutationSelections

data class RemoveFromContinueWatchingMutation(
    val contentId: String
) : Mutation<RemoveFromContinueWatchingMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ) {
    RemoveFromContinueWatchingMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RemoveFromContinueWatchingMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the selection tree under the root field named data, typed by the schema's Mutation
   * type, from the generated selections for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Mutation.type
  )
  .selections(RemoveFromContinueWatchingMutationSelections.__root)
  .build()

  /**
   * removeFromContinueWatching is a non-null Boolean, so a parsed Data always holds true or false
   * and never null.
   */
  data class Data(
    val removeFromContinueWatching: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "278df4d9258babd5797f4d392bbcff5fd2e4e78cc1d9ac826a806415b6cd4d9b"

    /**
     * The dollar escape keeps $contentId as GraphQL variable syntax. The operation name in this
     * text is RemoveFromContinueWatching, the same value as OPERATION_NAME, and it has no Mutation
     * suffix.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation RemoveFromContinueWatching(${'$'}contentId: ID!) { removeFromContinueWatching(contentId: ${'$'}contentId) }"

    const val OPERATION_NAME: String = "RemoveFromContinueWatching"
  }
}
