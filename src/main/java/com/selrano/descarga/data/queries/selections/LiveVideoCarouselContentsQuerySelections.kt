package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.liveVideoCardFragmentSelections
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.JSON
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.UiLiveVideoCard
import com.selrano.descarga.data.type.UiLiveVideoCardConnection
import com.selrano.descarga.data.type.UiLiveVideoCardEdge

/**
 * Selection tree of LiveVideoCarouselContentsQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object LiveVideoCarouselContentsQuerySelections {
  /**
   * The bare __typename lets a reader tell whether the object is a UiLiveVideoCard. The fragment
   * below applies only to that type name. Its fields come from liveVideoCardFragmentSelections, so
   * a change there reshapes this node too.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "clickTrackingJson",
      type = JSON.type
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "UiLiveVideoCard",
      possibleTypes = listOf("UiLiveVideoCard")
    ).selections(liveVideoCardFragmentSelections.__root)
    .build()
  )

  /**
   * Edges list items are non-null, but node is declared nullable here, so an edge can arrive with
   * a cursor and no card. Code reading the edges has to allow for a null node.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "node",
      type = UiLiveVideoCard.type
    )
    .selections(__node)
    .build()
  )

  /**
   * The page info is spelled out inline rather than through pageInfoFragmentSelections, so these
   * four fields have no __typename. startCursor and endCursor are nullable and can come back null,
   * for example on a page with no edges, while both has*Page flags are always present.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasPreviousPage",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "startCursor",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "endCursor",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * totalCount counts the whole connection, not this page. On a second page of 10 out of 25 it
   * still reads 25.
   */
  private val __liveVideoCarouselContents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = UiLiveVideoCardEdge.type.notNull().list().notNull()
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
   * Both arguments are bound to operation variables. The cache therefore stores each distinct
   * carouselId and pagination pair under its own field key. The connection itself is nullable, so
   * a missing carousel yields null rather than an empty edge list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "liveVideoCarouselContents",
      type = UiLiveVideoCardConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "carouselId",
        value = CompiledVariable("carouselId")
      ).build(),
      CompiledArgument.Builder(
        name = "pagination",
        value = CompiledVariable("pagination")
      ).build()
    ))
    .selections(__liveVideoCarouselContents)
    .build()
  )
}
