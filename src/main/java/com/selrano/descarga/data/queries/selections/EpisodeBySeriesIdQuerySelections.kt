/*
 * Describes, as a tree of Apollo compiled selections, the response shape of a query that fetches
 * one video by the videoByIdId variable. When the video's videoTypeData is a VideoTypeSeriesData,
 * the query walks its seasons and then each season's episodes. The private lists are built leaf
 * first, up to __root, which is the only public entry. Fields wrapped in CompiledNotNullType must
 * arrive non-null; fields with bare types may be null. Both connections read the single variable
 * seasonPagination, so one value pages the seasons and also the episodes within each season.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections
import com.selrano.descarga.data.type.EpisodeConnection
import com.selrano.descarga.data.type.EpisodeEdge
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.Season
import com.selrano.descarga.data.type.SeasonConnection
import com.selrano.descarga.data.type.SeasonEdge
import com.selrano.descarga.data.type.VideoContent
import com.selrano.descarga.data.type.VideoTypeData

/**
 * Object properties initialize top to bottom, so each list is declared above the lists that embed
 * it; moving one below a list that uses it would embed a null reference.
 */
object EpisodeBySeriesIdQuerySelections {
  private val __node1 = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build()
  )

  /**
   * Each episode edge selects only its node's non-null id, so episodes appear here as identifiers
   * without any further video fields.
   */
  private val __edges1 = listOf(
    CompiledField.Builder(
      name = "node",
      type = CompiledNotNullType(VideoContent.type)
    ).selections(__node1).build()
  )

  /**
   * __typename is selected beside the PageInfo fragment so the fragment's type condition can be
   * matched against the concrete type; the fragment's own fields come from
   * pageInfoFragmentSelections.
   */
  private val __pageInfo = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(pageInfoFragmentSelections.__root).build()
  )

  private val __episodesConnection = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(EpisodeEdge.type)))
    ).selections(__edges1).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = CompiledNotNullType(PageInfo.type)
    ).selections(__pageInfo).build()
  )

  /**
   * Within a season node, both id and episodesConnection are nullable, so a season may arrive
   * without an episode page; the pagination argument reads seasonPagination rather than a separate
   * episode variable.
   */
  private val __node = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "episodesConnection",
      type = EpisodeConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "pagination",
        value = CompiledVariable("seasonPagination")
      ).build()
    )).selections(__episodesConnection).build()
  )

  /**
   * Each season edge pairs a nullable season node with a non-null cursor string.
   */
  private val __edges = listOf(
    CompiledField.Builder(
      name = "node",
      type = Season.type
    ).selections(__node).build(),
    CompiledField.Builder(
      name = "cursor",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * Holds the same selection as __pageInfo, kept as a separate list for the seasons connection.
   */
  private val __pageInfo1 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageInfo",
      possibleTypes = listOf("PageInfo")
    ).selections(pageInfoFragmentSelections.__root).build()
  )

  private val __seasonsConnection = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "edges",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(SeasonEdge.type)))
    ).selections(__edges).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = CompiledNotNullType(PageInfo.type)
    ).selections(__pageInfo1).build()
  )

  /**
   * These fields are read only when videoTypeData is a VideoTypeSeriesData: the paged seasons, the
   * non-null season and episode counts, and the hasReverseOrder flag.
   */
  private val __onVideoTypeSeriesData = listOf(
    CompiledField.Builder(
      name = "seasonsConnection",
      type = SeasonConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "pagination",
        value = CompiledVariable("seasonPagination")
      ).build()
    )).selections(__seasonsConnection).build(),
    CompiledField.Builder(
      name = "seasonsCount",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "episodesCount",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
      name = "hasReverseOrder",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build()
  )

  /**
   * For any other concrete type of videoTypeData the fragment does not apply, and only __typename
   * is read.
   */
  private val __videoTypeData = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoTypeSeriesData",
      possibleTypes = listOf("VideoTypeSeriesData")
    ).selections(__onVideoTypeSeriesData).build()
  )

  private val __videoById = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "videoTypeData",
      type = CompiledNotNullType(VideoTypeData.type)
    ).selections(__videoTypeData).build()
  )

  /**
   * The root is the single videoById field, keyed by the videoByIdId variable; a null video ends
   * the walk before any nested selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "videoById",
      type = VideoContent.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("videoByIdId")
      ).build()
    )).selections(__videoById).build()
  )
}
