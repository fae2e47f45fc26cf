package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.accountSuccessFragmentSelections
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.UiModule
import com.selrano.descarga.data.type.UiModuleConnection
import com.selrano.descarga.data.type.UiModuleEdge
import com.selrano.descarga.data.type.UiPage

/**
 * Selection tree of UIAccountSuccessQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object UIAccountSuccessQuerySelections {
  /**
   * This inner list applies the named account success fragment. The list around it holds the
   * inline UiAccountSuccess condition.
   */
  private val __onUiAccountSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiAccountSuccess",
      possibleTypes = listOf("UiAccountSuccess")
    ).selections(accountSuccessFragmentSelections.__root)
    .build()
  )

  /**
   * A module whose __typename is anything other than UiAccountSuccess matches neither fragment and
   * carries only __typename.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiAccountSuccess",
      possibleTypes = listOf("UiAccountSuccess")
    ).selections(__onUiAccountSuccess)
    .build()
  )

  /**
   * Edges select only node, with no cursor or pageInfo, so only the first page of modules returned
   * is read.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = UiModule.type
    )
    .selections(__node)
    .build()
  )

  private val __uiModules: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = UiModuleEdge.type.notNull().list().notNull()
    )
    .selections(__edges)
    .build()
  )

  private val __uiPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uiModules",
      type = UiModuleConnection.type
    )
    .selections(__uiModules)
    .build()
  )

  /**
   * urlPath is a fixed literal, not a variable, so this query needs no variables and always asks
   * for the same page.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uiPage",
      type = UiPage.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "urlPath",
        value = "/promo/success"
      ).build()
    ))
    .selections(__uiPage)
    .build()
  )
}
