/*
 * Describes the selection tree of a GraphQL query that fetches four pages at once, built from
 * Apollo compiled fields and fragments. Each page is a uiPage field with its own alias and path
 * variable, and each walks uiModules, edges and node down to the shared UiProfile fragment. The
 * four chains have the same shape and differ only in their numeric suffix. The lists are built
 * bottom-up, each one becoming the selections of the list declared after it, and only __root is
 * public as the entry point.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.uiProfileFragmentSelections
import com.selrano.descarga.data.type.GraphQLString

/**
 * Properties of an object are initialized top to bottom on first access, and each initializer
 * reads lists declared above it, so a nested list must always be declared before the list that
 * uses it.
 */
public object UiProfileQuerySelections {
  /**
   * Innermost level of the profile chain. It selects __typename together with a UiProfile fragment
   * that pulls in the shared uiProfileFragmentSelections tree. The fragment's fields apply only
   * when the object's __typename matches UiProfile, the single entry in possibleTypes.
   */
  private val __onUiProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiProfile",
      possibleTypes = listOf("UiProfile")
    ).selections(uiProfileFragmentSelections.__root).build()
  )

  /**
   * Wraps __onUiProfile in a second UiProfile condition under the same __typename check. A
   * UiModule node whose __typename is anything else gets only __typename, with none of the profile
   * fields.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiProfile",
      possibleTypes = listOf("UiProfile")
    ).selections(__onUiProfile).build()
  )

  /**
   * Each edge selects only node, typed as nullable UiModule, so an edge may carry a null node.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = com.selrano.descarga.data.type.UiModule.type
    ).selections(__node).build()
  )

  /**
   * edges is typed [UiModuleEdge!]!: notNull() marks the element, list() wraps it, and the outer
   * notNull() marks the list. Neither the list nor any element may be null, but an empty list is
   * still valid.
   */
  private val __uiModules: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = com.selrano.descarga.data.type.UiModuleEdge.type.notNull().list().notNull()
    ).selections(__edges).build()
  )

  /**
   * uiModules is a nullable UiModuleConnection, so the page's module list may come back as null.
   */
  private val __uiPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uiModules",
      type = com.selrano.descarga.data.type.UiModuleConnection.type
    ).selections(__uiModules).build()
  )

  /**
   * Start of the chain for the account alias. It matches the profile chain level by level, so a
   * change to the UiProfile selection has to be repeated in all four chains.
   */
  private val __onUiProfile1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiProfile",
      possibleTypes = listOf("UiProfile")
    ).selections(uiProfileFragmentSelections.__root).build()
  )

  private val __node1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiProfile",
      possibleTypes = listOf("UiProfile")
    ).selections(__onUiProfile1).build()
  )

  private val __edges1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = com.selrano.descarga.data.type.UiModule.type
    ).selections(__node1).build()
  )

  private val __uiModules1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = com.selrano.descarga.data.type.UiModuleEdge.type.notNull().list().notNull()
    ).selections(__edges1).build()
  )

  /**
   * Top of the account chain; only the account field in __root uses it.
   */
  private val __uiPage1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uiModules",
      type = com.selrano.descarga.data.type.UiModuleConnection.type
    ).selections(__uiModules1).build()
  )

  /**
   * Start of the chain read by the uisubscription alias, with the same shape as the two chains
   * above.
   */
  private val __onUiProfile2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiProfile",
      possibleTypes = listOf("UiProfile")
    ).selections(uiProfileFragmentSelections.__root).build()
  )

  private val __node2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiProfile",
      possibleTypes = listOf("UiProfile")
    ).selections(__onUiProfile2).build()
  )

  private val __edges2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = com.selrano.descarga.data.type.UiModule.type
    ).selections(__node2).build()
  )

  private val __uiModules2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = com.selrano.descarga.data.type.UiModuleEdge.type.notNull().list().notNull()
    ).selections(__edges2).build()
  )

  /**
   * Top of the uisubscription chain; only that alias in __root uses it.
   */
  private val __uiPage2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uiModules",
      type = com.selrano.descarga.data.type.UiModuleConnection.type
    ).selections(__uiModules2).build()
  )

  /**
   * Start of the chain read by the data alias, the last of the four identical chains.
   */
  private val __onUiProfile3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiProfile",
      possibleTypes = listOf("UiProfile")
    ).selections(uiProfileFragmentSelections.__root).build()
  )

  private val __node3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiProfile",
      possibleTypes = listOf("UiProfile")
    ).selections(__onUiProfile3).build()
  )

  private val __edges3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = com.selrano.descarga.data.type.UiModule.type
    ).selections(__node3).build()
  )

  private val __uiModules3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = com.selrano.descarga.data.type.UiModuleEdge.type.notNull().list().notNull()
    ).selections(__edges3).build()
  )

  /**
   * Top of the data chain, used only by the data field in __root.
   */
  private val __uiPage3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uiModules",
      type = com.selrano.descarga.data.type.UiModuleConnection.type
    ).selections(__uiModules3).build()
  )

  /**
   * Selects uiPage four times. The aliases give each copy its own response key, so four lookups
   * with different urlPath values can sit in one query. For example, the profilePath variable
   * supplies urlPath for the key profile, whose value is read through __uiPage. Likewise
   * accountPath feeds account, subscriptionPath feeds uisubscription and dataPath feeds data. Each
   * uiPage result is nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uiPage",
      type = com.selrano.descarga.data.type.UiPage.type
    ).alias("profile")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "urlPath",
        value = CompiledVariable("profilePath")
      ).build()
    ))
    .selections(__uiPage).build(),
    CompiledField.Builder(
      name = "uiPage",
      type = com.selrano.descarga.data.type.UiPage.type
    ).alias("account")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "urlPath",
        value = CompiledVariable("accountPath")
      ).build()
    ))
    .selections(__uiPage1).build(),
    CompiledField.Builder(
      name = "uiPage",
      type = com.selrano.descarga.data.type.UiPage.type
    ).alias("uisubscription")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "urlPath",
        value = CompiledVariable("subscriptionPath")
      ).build()
    ))
    .selections(__uiPage2).build(),
    CompiledField.Builder(
      name = "uiPage",
      type = com.selrano.descarga.data.type.UiPage.type
    ).alias("data")
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "urlPath",
        value = CompiledVariable("dataPath")
      ).build()
    ))
    .selections(__uiPage3).build()
  )
}
