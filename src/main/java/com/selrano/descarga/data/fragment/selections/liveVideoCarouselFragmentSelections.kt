/*
 * Describes, as Apollo compiled selections, a carousel module whose contents field is a paged
 * connection of small live video cards. Data goes from __root to contents, then edges, then node,
 * with pageInfo alongside edges. Each node spreads liveVideoCardSmallFragmentSelections, so
 * operations using this carousel need liveVideocontentsPagination and, through the card,
 * navigationSectionRequired as variables.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.JSON
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.UiLiveVideoCard
import com.selrano.descarga.data.type.UiLiveVideoCardConnection
import com.selrano.descarga.data.type.UiLiveVideoCardEdge
import com.selrano.descarga.data.type.UiModuleType

public object liveVideoCarouselFragmentSelections {
  /**
   * Each edge's card selects clickTrackingJson directly and again inside the small card spread;
   * both name the same response field, so they read one value. The spread applies only when
   * __typename is "UiLiveVideoCard".
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "clickTrackingJson",
      type = JSON.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UiLiveVideoCard",
      possibleTypes = listOf("UiLiveVideoCard")
    ).selections(
      selections = liveVideoCardSmallFragmentSelections.__root
    )
    .build()
  )

  /**
   * Edge entries carry no __typename because no fragment is spread at this level; cursor is
   * required, while node may be null.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = UiLiveVideoCard.type
    ).selections(
      selections = __node
    )
    .build(),
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(
      selections = pageInfoFragmentSelections.__root
    )
    .build()
  )

  /**
   * Connection shape in which totalCount and pageInfo are required and edges is a non-null list of
   * non-null edges. An empty page therefore yields an empty list rather than null.
   */
  private val __contents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type =
          UiLiveVideoCardEdge.type.notNull().list().notNull()
    ).selections(
      selections = __edges
    )
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(
      selections = __pageInfo
    )
    .build()
  )

  /**
   * Only contents takes an argument, with its pagination value read from the variable
   * liveVideocontentsPagination, so pages requested with different pagination are distinct field
   * instances. This list must stay declared after __contents because of initialization order.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "trackingId",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "moduleType",
        type = UiModuleType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "contents",
        type = UiLiveVideoCardConnection.type
      ).arguments(
        arguments = listOf(
          CompiledArgument.Builder(
            name = "pagination",
            value = CompiledVariable("liveVideocontentsPagination")
          ).build()
        )
      ).selections(
        selections = __contents
      )
      .build()
  )
}
