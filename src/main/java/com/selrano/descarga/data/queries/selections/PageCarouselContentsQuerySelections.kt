/*
 * Builds, as Apollo compiled selections, the field tree that the pageCarouselContents query asks
 * for. That tree is a page of UiPageCard edges, each card with tracking JSON, a path, a name and
 * an image, plus totalCount and pageInfo. The private lists nest from the bottom up: each is
 * passed to a parent field's selections(), until __root holds the one top-level field and its two
 * arguments. Kotlin initializes object properties from top to bottom, so a child list must be
 * declared above the parent that reads it, or the parent would capture null.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.imageAssetFragmentSelections
import com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.JSON
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.UiPageCard
import com.selrano.descarga.data.type.UiPageCardConnection
import com.selrano.descarga.data.type.UiPageCardEdge

public object PageCarouselContentsQuerySelections {
  /**
   * Selects __typename next to an inline fragment limited to ImageAsset, so the fields from
   * imageAssetFragmentSelections apply only when the returned type name is ImageAsset.
   */
  private val image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(imageAssetFragmentSelections.__root)
    .build()
  )

  /**
   * Only urlPath and name are non-null; clickTrackingJson and image may come back null, and the
   * image sub-selection applies only when an image is present.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clickTrackingJson",
      type = JSON.type
    ).build(),
    CompiledField.Builder(
      name = "urlPath",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = ImageAsset.type
    ).selections(image)
    .build()
  )

  /**
   * Every edge carries a non-null cursor, while node itself is nullable.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = UiPageCard.type
    ).selections(node)
    .build(),
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Uses the same __typename plus fragment pattern as image, here pulling the PageInfo fields from
   * pageInfoFragmentSelections.
   */
  private val pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(pageInfoFragmentSelections.__root)
    .build()
  )

  /**
   * edges is typed [UiPageCardEdge!]!, so the list is never null and holds no null entries, though
   * it may be empty.
   */
  private val pageCarouselContents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type = UiPageCardEdge.type.notNull().list().notNull()
    ).selections(edges)
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfo)
    .build()
  )

  /**
   * Both arguments are bound by name to operation variables, so the query's variables must supply
   * carouselId and pagination. The root field is nullable, so a missing connection arrives as null
   * without nulling the rest of the data.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageCarouselContents",
      type = UiPageCardConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "carouselId",
        value = CompiledVariable("carouselId")
      ).build(),
      CompiledArgument.Builder(
        name = "pagination",
        value = CompiledVariable("pagination")
      ).build()
    )).selections(pageCarouselContents)
    .build()
  )
}
