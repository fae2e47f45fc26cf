/*
 * Describes a much smaller query over the same uiPage field, reaching only the playback paywall
 * modules of a page. Selection lists nest from __root through __uiPage, __uiModules and __edges
 * down to __node, declared below what they use.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLString

public object UiPlaybackPaywallQuerySelections {
  private val __onUiPlaybackPaywall: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiPlaybackPaywall",
      possibleTypes = listOf("UiPlaybackPaywall")
    ).selections(com.selrano.descarga.data.fragment.selections.playbackPaywallFragmentSelections.__root)
    .build()
  )

  /**
   * Only one inline fragment is listed, so modules of any other type return just __typename.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiPlaybackPaywall",
      possibleTypes = listOf("UiPlaybackPaywall")
    ).selections(__onUiPlaybackPaywall)
    .build()
  )

  /**
   * Unlike the full page query, no cursor is selected, only the nullable node.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = com.selrano.descarga.data.type.UiModule.type
    ).selections(__node)
    .build()
  )

  private val __uiModules: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = com.selrano.descarga.data.type.UiModuleEdge.type.notNull().list().notNull()
    ).selections(__edges)
    .build()
  )

  /**
   * uiModules is selected here without a pagination argument.
   */
  private val __uiPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uiModules",
      type = com.selrano.descarga.data.type.UiModuleConnection.type
    ).selections(__uiModules)
    .build()
  )

  /**
   * The urlPath argument is bound to a variable named path, not urlPath, so callers must supply
   * that name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uiPage",
      type = com.selrano.descarga.data.type.UiPage.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "urlPath",
        value = CompiledVariable("path")
      ).build()
    ))
    .selections(__uiPage)
    .build()
  )
}
