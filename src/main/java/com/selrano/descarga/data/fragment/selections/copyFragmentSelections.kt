/*
 * Declares, as Apollo CompiledSelection entries, the fields selected for a text module: its id,
 * module type, text, language and translation key.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.UiModuleType

internal object copyFragmentSelections {
  /**
   * Every field is wrapped in notNull, so the schema promises a value for all five and none is
   * optional, unlike the title in the carousel selection.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "moduleType",
      type = UiModuleType.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "language",
      type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "translationKey",
      type = GraphQLString.type.notNull()
      ).build()
   )
}
