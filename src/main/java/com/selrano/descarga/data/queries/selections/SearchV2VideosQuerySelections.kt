package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.epgChannelHeroFragmentSelections
import com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections
import com.selrano.descarga.data.fragment.selections.sportsEventContentSmallFragmentSelections
import com.selrano.descarga.data.fragment.selections.videoBasicFragmentSelections
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.PlayableContent
import com.selrano.descarga.data.type.PlayableContentConnection
import com.selrano.descarga.data.type.PlayableContentEdge
import com.selrano.descarga.data.type.SearchResult

/**
 * Selection tree of SearchV2VideosQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object SearchV2VideosQuerySelections {
  /**
   * Each branch list repeats __typename before spreading its named fragment inside the matching
   * type condition. A node gets a branch's fields only when its __typename equals that branch's
   * type.
   */
  private val __onEpgChannel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "EpgChannel",
      possibleTypes = listOf("EpgChannel")
    ).selections(epgChannelHeroFragmentSelections.__root)
    .build()
  )

  private val __onVideoContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    ).selections(videoBasicFragmentSelections.__root)
    .build()
  )

  private val __onSportsEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SportsEvent",
      possibleTypes = listOf("SportsEvent")
    ).selections(sportsEventContentSmallFragmentSelections.__root)
    .build()
  )

  /**
   * node is a PlayableContent with three possible branches. A node whose __typename is none of
   * EpgChannel, VideoContent or SportsEvent still arrives, but carries only __typename. Adding a
   * branch means adding both a fragment entry here and its own __on list above.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "EpgChannel",
      possibleTypes = listOf("EpgChannel")
    ).selections(__onEpgChannel)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    ).selections(__onVideoContent)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SportsEvent",
      possibleTypes = listOf("SportsEvent")
    ).selections(__onSportsEvent)
    .build()
  )

  /**
   * node is non-null here, unlike the carousel and related-card queries. Every edge carries
   * content, though which branch it fills depends on __typename.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = PlayableContent.type.notNull()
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
   * edgesId is a non-null ID selected next to the edges list. It is read from the server and is
   * not computed from the edges shown here.
   */
  private val __contentConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = PlayableContentEdge.type.notNull().list().notNull()
    )
    .selections(__edges)
    .build(),
    CompiledField.Builder(
      name = "edgesId",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    )
    .selections(__pageInfo)
    .build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * pagination sits on contentConnection, one level below searchVideosV2. The search result is
   * cached per searchQuery, and each page of its contents is keyed separately by pagination under
   * that result.
   */
  private val __searchVideosV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contentConnection",
      type = PlayableContentConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "pagination",
        value = CompiledVariable("pagination")
      ).build()
    ))
    .selections(__contentConnection)
    .build()
  )

  /**
   * searchQuery is the only argument at the root. Two searches with the same text share one cached
   * SearchResult, whatever page is asked for.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchVideosV2",
      type = SearchResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "searchQuery",
        value = CompiledVariable("searchQuery")
      ).build()
    ))
    .selections(__searchVideosV2)
    .build()
  )
}
