/*
 * Describes the response shape of a query that resolves experiment gates for the keys variable,
 * returning a non-null key and a non-null enabled boolean for each gate.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.selrano.descarga.data.type.ExperimentGate
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLString

object ExperimentGatesByKeysQuerySelections {
  private val __experimentGatesByKeys = listOf(
    CompiledField.Builder(
      name = "key",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "enabled",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build()
  )

  /**
   * Unlike the config lookup, this query marks both the list and each gate in it non-null, so a
   * null entry does not fit this selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "experimentGatesByKeys",
      type =
          CompiledNotNullType(CompiledListType(CompiledNotNullType(ExperimentGate.type)))
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "keys",
        value = CompiledVariable("keys")
      ).build()
    )).selections(__experimentGatesByKeys).build()
  )
}
