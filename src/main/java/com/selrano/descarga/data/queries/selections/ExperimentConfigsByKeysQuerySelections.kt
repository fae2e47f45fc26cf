/*
 * Describes the response shape of a query that looks up experiment configs by the list in the keys
 * variable, with each result carrying a non-null string key and a non-null JSON value.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.selrano.descarga.data.type.ExperimentConfig
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.JSON

object ExperimentConfigsByKeysQuerySelections {
  private val __experimentConfigsByKeys = listOf(
    CompiledField.Builder(
      name = "key",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = CompiledNotNullType(JSON.type)
    ).build()
  )

  /**
   * The outer list is non-null, but its elements are not wrapped in CompiledNotNullType, so an
   * entry in the returned list may be null even though the list itself may not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "experimentConfigsByKeys",
      type =
          CompiledNotNullType(CompiledListType(ExperimentConfig.type))
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "keys",
        value = CompiledVariable("keys")
      ).build()
    )).selections(__experimentConfigsByKeys).build()
  )
}
