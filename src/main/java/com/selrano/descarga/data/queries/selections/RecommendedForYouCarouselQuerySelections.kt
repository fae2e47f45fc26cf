/*
 * Builds the selection tree for recommendedForYouCarouselContents. It returns a page of
 * UiVideoCard edges, each card with tracking JSON, a title, images and a video, plus an edges id,
 * totalCount, an optional recommendationEngineString and pageInfo. Every image slot reuses the
 * same shape of __typename plus an ImageAsset fragment. Child lists precede the lists that embed
 * them because object properties initialize in declaration order, and __root, declared last, binds
 * everything to the uiModuleId and pagination variables.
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
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.JSON
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.UiVideoCard
import com.selrano.descarga.data.type.UiVideoCardEdge
import com.selrano.descarga.data.type.UiVideoRecommendationConnection
import com.selrano.descarga.data.type.VideoContent

public object RecommendedForYouCarouselQuerySelections {
  /**
   * logoImage, image and heroImage1 share this exact shape: __typename plus an ImageAsset-only
   * fragment built from imageAssetFragmentSelections. Each field is still given its own list.
   */
  private val heroImage: List<CompiledSelection> = listOf(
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

  private val logoImage: List<CompiledSelection> = listOf(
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
   * The fragment is conditioned on VideoContent but takes its fields from
   * videoAssetFragmentSelections, so edits to that fragment change what this card's video holds.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    ).selections(videoAssetFragmentSelections.__root)
    .build()
  )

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
   * heroImage1 backs a second heroImage entry in node. Both entries have no arguments and the same
   * sub-selection, so GraphQL field merging resolves them to a single heroImage key in the
   * response.
   */
  private val heroImage1: List<CompiledSelection> = listOf(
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
   * Every card field here is nullable, so a card may arrive without any of its title, images or
   * video.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clickTrackingJson",
      type = JSON.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "heroImage",
      type = ImageAsset.type
    ).selections(heroImage)
    .build(),
    CompiledField.Builder(
      name = "logoImage",
      type = ImageAsset.type
    ).selections(logoImage)
    .build(),
    CompiledField.Builder(
      name = "video",
      type = VideoContent.type
    ).selections(video)
    .build(),
    CompiledField.Builder(
      name = "image",
      type = ImageAsset.type
    ).selections(image)
    .build(),
    CompiledField.Builder(
      name = "heroImage",
      type = ImageAsset.type
    ).selections(heroImage1)
    .build()
  )

  /**
   * Each edge has a non-null cursor, while node may be null.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = UiVideoCard.type
    ).selections(node)
    .build()
  )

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
   * edgesId, totalCount, edges and pageInfo are non-null, and recommendationEngineString may be
   * null. edges is typed [UiVideoCardEdge!]!, so it is never null and has no null entries.
   */
  private val recommendedForYouCarouselContents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edgesId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type = UiVideoCardEdge.type.notNull().list().notNull()
    ).selections(edges)
    .build(),
    CompiledField.Builder(
      name = "recommendationEngineString",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(pageInfo)
    .build()
  )

  /**
   * The carouselId argument is bound to the variable named uiModuleId, so callers must set
   * uiModuleId, not carouselId, in the variables. The root connection is non-null, so a null from
   * the server here would null the enclosing data.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommendedForYouCarouselContents",
      type = UiVideoRecommendationConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "carouselId",
        value = CompiledVariable("uiModuleId")
      ).build(),
      CompiledArgument.Builder(
        name = "pagination",
        value = CompiledVariable("pagination")
      ).build()
    )).selections(recommendedForYouCarouselContents)
    .build()
  )
}
