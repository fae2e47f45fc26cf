package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections
import com.selrano.descarga.data.fragment.selections.seasonEpisodeDetailsFragmentSelections
import com.selrano.descarga.data.type.EpisodeConnection
import com.selrano.descarga.data.type.EpisodeEdge
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.Season
import com.selrano.descarga.data.type.VideoContent

/**
 * Selection tree of SeasonByIdQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object SeasonByIdQuerySelections {
  /**
   * Episode nodes use seasonEpisodeDetailsFragmentSelections, not the basic video fragment. They
   * come back with that fragment's fields behind the "VideoContent" type check.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    ).selections(seasonEpisodeDetailsFragmentSelections.__root)
    .build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = VideoContent.type.notNull()
    )
    .selections(__node)
    .build(),
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    )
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
   * The episode edges list and its nodes are non-null. The connection holding them is nullable on
   * the season.
   */
  private val __episodesConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = EpisodeEdge.type.notNull().list().notNull()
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
   * Every season field here is nullable, episodesConnection included. A season can arrive with no
   * id, title, year or episodes.
   */
  private val __seasonById: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "yearReleased",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "episodesConnection",
      type = EpisodeConnection.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "pagination",
        value = CompiledVariable("seasonPagination")
      ).build()
    ))
    .selections(__episodesConnection)
    .build()
  )

  /**
   * The season is looked up by both seriesId and seasonId, and each pair is cached separately.
   * seasonById is nullable, so an id pair that matches nothing returns null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "seasonById",
      type = Season.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "seriesId",
        value = CompiledVariable("seriesId")
      ).build(),
      CompiledArgument.Builder(
        name = "seasonId",
        value = CompiledVariable("seasonId")
      ).build()
    ))
    .selections(__seasonById)
    .build()
  )
}
