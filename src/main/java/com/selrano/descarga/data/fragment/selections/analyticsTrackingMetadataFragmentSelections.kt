/*
 * Selects analytics tracking metadata as a required list of key-value pairs, expressed as Apollo
 * CompiledSelection trees.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.KeyValuePair

internal object analyticsTrackingMetadataFragmentSelections {
  /**
   * Each pair must carry a key, but its value may be null. This list is declared first so it is
   * initialized before __root reads it.
   */
  private val __keyValues: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
      ).build()
   )

  /**
   * keyValues is [KeyValuePair!]!, so neither the list nor any element may be null, though the
   * list may be empty.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "keyValues",
      type = KeyValuePair.type.notNull().list().notNull()
      )
      .selections(__keyValues)
      .build()
   )
}
