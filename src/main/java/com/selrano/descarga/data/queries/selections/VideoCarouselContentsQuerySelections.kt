/*
 * Describes the selection tree of a query that reads one page of a video carousel. It takes a
 * carouselId and a pagination variable. The result gives the total count, the page info and an
 * edge list, where each edge has a cursor and a video card. Images, the video and the page info
 * are all selected through shared fragment trees rather than listed field by field. As in the
 * other selection objects, each list is declared before the list that nests it.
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
import com.selrano.descarga.data.fragment.selections.videoAssetFragmentSelections
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString

public object VideoCarouselContentsQuerySelections {
  /**
   * heroImage and logoImage use the same pattern: __typename plus an ImageAsset fragment from
   * imageAssetFragmentSelections. The fragment fields apply only when __typename is ImageAsset.
   */
  private val __heroImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  private val __logoImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  /**
   * The card's video takes its fields from videoAssetFragmentSelections, under a VideoContent type
   * condition.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    ).selections(videoAssetFragmentSelections.__root).build()
  )

  /**
   * The card's general image field uses the same ImageAsset fragment as heroImage and logoImage.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  /**
   * Feeds the second heroImage entry in __node. Both entries share the response key heroImage and
   * ask for identical selections, so the response carries a single heroImage value that satisfies
   * both.
   */
  private val __heroImage1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf("ImageAsset")
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  /**
   * Selects each card's fields. clickTrackingJson uses the JSON scalar type, and title, every
   * image and the video are all nullable.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clickTrackingJson",
      type = com.selrano.descarga.data.type.JSON.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "heroImage",
      type = com.selrano.descarga.data.type.ImageAsset.type
    ).selections(__heroImage).build(),
    CompiledField.Builder(
      name = "logoImage",
      type = com.selrano.descarga.data.type.ImageAsset.type
    ).selections(__logoImage).build(),
    CompiledField.Builder(
      name = "video",
      type = com.selrano.descarga.data.type.VideoContent.type
    ).selections(__video).build(),
    CompiledField.Builder(
      name = "image",
      type = com.selrano.descarga.data.type.ImageAsset.type
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "heroImage",
      type = com.selrano.descarga.data.type.ImageAsset.type
    ).selections(__heroImage1).build()
  )

  /**
   * node is a nullable UiVideoCard, while cursor is a non-null String.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = com.selrano.descarga.data.type.UiVideoCard.type
    ).selections(__node).build(),
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Page info comes from pageInfoFragmentSelections under a PageInfo condition, beside __typename.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(pageInfoFragmentSelections.__root).build()
  )

  /**
   * totalCount is a non-null Int and pageInfo is a non-null PageInfo. edges is
   * [UiVideoCardEdge!]!, so an empty page is an empty list, not null.
   */
  private val __videoCarouselContents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type =
          com.selrano.descarga.data.type.UiVideoCardEdge.type.notNull().list().notNull()
    ).selections(__edges).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = com.selrano.descarga.data.type.PageInfo.type.notNull()
    ).selections(__pageInfo).build()
  )

  /**
   * Both arguments are bound to variables of the same name, carouselId and pagination. The whole
   * connection is nullable, so a carousel lookup may return null instead of a page.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videoCarouselContents",
      type = com.selrano.descarga.data.type.UiVideoCardConnection.type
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
    .selections(__videoCarouselContents).build()
  )
}
