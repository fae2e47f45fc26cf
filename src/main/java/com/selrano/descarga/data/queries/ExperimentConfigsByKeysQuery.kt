package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.adapter.ExperimentConfigsByKeysQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.ExperimentConfigsByKeysQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.ExperimentConfigsByKeysQuerySelections

/**
 * Reads the JSON experiment configs for the given keys; an unknown key comes back as a null element.
 */
data class ExperimentConfigsByKeysQuery(
    val keys: List<String>,
) : Query<ExperimentConfigsByKeysQuery.Data> {
  /**
   * Sent as the persisted-query id; it holds only while OPERATION_DOCUMENT keeps its exact text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes keys as a JSON array; an empty list is still sent and is valid for [String!]!.
    ExperimentConfigsByKeysQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ExperimentConfigsByKeysQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  )
      .selections(ExperimentConfigsByKeysQuerySelections.__root)
      .build()

  /**
   * Elements are nullable, so callers must skip null slots before reading key or value.
   */
  data class Data(
    val experimentConfigsByKeys: List<ExperimentConfigsByKey?>,
  ) : Query.Data

  /**
   * value is typed Any because the scalar has no mapped class; it holds whatever the JSON reader
   * decoded, so callers must cast it.
   */
  data class ExperimentConfigsByKey(
    val key: String,
    val `value`: Any,
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT exactly as written below; it must change with the document.
     */
    const val OPERATION_ID: String =
        "eff278ec1d25fb8af3ce540be6e4de8e20ec7b7ac0240cca7b9d27bee2ed7cc5"

    /**
     * ${'$'} puts a literal dollar sign in the text; a bare $keys would be read as a Kotlin string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query ExperimentConfigsByKeys(${'$'}keys: [String!]!) { experimentConfigsByKeys(keys: ${'$'}keys) { " +
        "key value } }"

    const val OPERATION_NAME: String = "ExperimentConfigsByKeys"
  }
}
