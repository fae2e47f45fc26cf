package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.pageCarouselFragmentSelections
import com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.UiModule
import com.selrano.descarga.data.type.UiModuleConnection
import com.selrano.descarga.data.type.UiModuleEdge
import com.selrano.descarga.data.type.UiPage

/**
 * Selection tree of UIPageCarouselQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object UIPageCarouselQuerySelections {
  /**
   * This inner list applies the named page carousel fragment. The list around it holds the inline
   * UiPageCarousel condition.
   */
  private val __onUiPageCarousel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiPageCarousel",
      possibleTypes = listOf("UiPageCarousel")
    ).selections(pageCarouselFragmentSelections.__root)
    .build()
  )

  /**
   * A module of any other type matches neither condition and carries only __typename.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiPageCarousel",
      possibleTypes = listOf("UiPageCarousel")
    ).selections(__onUiPageCarousel)
    .build()
  )

  /**
   * Each edge has a non-null cursor, but node may be null.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "node",
      type = UiModule.type
    )
    .selections(__node)
    .build()
  )

  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(pageInfoFragmentSelections.__root)
    .build()
  )

  /**
   * Here the module connection also selects totalCount and pageInfo, unlike the account success
   * and registration wall queries.
   */
  private val __uiModules: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = UiModuleEdge.type.notNull().list().notNull()
    )
    .selections(__edges)
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    )
    .selections(__pageInfo)
    .build()
  )

  /**
   * urlPath and pageName come back non-null, but uiModules may be null even when the page exists.
   */
  private val __uiPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "urlPath",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "pageName",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "uiModules",
      type = UiModuleConnection.type
    )
    .selections(__uiModules)
    .build()
  )

  /**
   * The urlPath argument is bound to the operation variable uiPageUrlPath, and a null uiPage means
   * no page came back.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uiPage",
      type = UiPage.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "urlPath",
        value = CompiledVariable("uiPageUrlPath")
      ).build()
    ))
    .selections(__uiPage)
    .build()
  )
}
