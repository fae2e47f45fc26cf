package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.adapter.ExperimentGatesByKeysQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.ExperimentGatesByKeysQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.ExperimentGatesByKeysQuerySelections

/**
 * Reads the on/off experiment gates for the given keys.
 */
data class ExperimentGatesByKeysQuery(
    val keys: List<String>,
) : Query<ExperimentGatesByKeysQuery.Data> {
  /**
   * Sent as the persisted-query id; it holds only while OPERATION_DOCUMENT keeps its exact text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ExperimentGatesByKeysQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ExperimentGatesByKeysQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  )
      .selections(ExperimentGatesByKeysQuerySelections.__root)
      .build()

  /**
   * Elements are non-null here, unlike the configs query, so a null element cannot be represented
   * and parsing fails.
   */
  data class Data(
    val experimentGatesByKeys: List<ExperimentGatesByKey>,
  ) : Query.Data

  /**
   * enabled is a required Boolean: every returned gate is either on or off, never unknown.
   */
  data class ExperimentGatesByKey(
    val key: String,
    val enabled: Boolean,
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT exactly as written below; it must change with the document.
     */
    const val OPERATION_ID: String =
        "45e92c9cba3bfd57a4990725a2a52fe5246b638f841bdb9f5161947327682b17"

    /**
     * ${'$'} writes a literal dollar sign; without it $keys would become a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query ExperimentGatesByKeys(${'$'}keys: [String!]!) { experimentGatesByKeys(keys: ${'$'}keys) { key " +
        "enabled } }"

    /**
     * Must equal the name after "query" in the document, and it changes together with
     * OPERATION_ID.
     */
    const val OPERATION_NAME: String = "ExperimentGatesByKeys"
  }
}
