package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.pageInfoFragmentSelections
import com.selrano.descarga.data.fragment.selections.videoBasicFragmentSelections
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.PageInfo
import com.selrano.descarga.data.type.VideoContent
import com.selrano.descarga.data.type.VideoContentConnection
import com.selrano.descarga.data.type.VideoContentEdge

/**
 * Selection tree of SearchVideosQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object SearchVideosQuerySelections {
  /**
   * Nodes are read only through videoBasicFragmentSelections, behind the "VideoContent" type
   * check.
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
    ).selections(videoBasicFragmentSelections.__root)
    .build()
  )

  /**
   * Both node and cursor are non-null, so every edge holds a video. This differs from the carousel
   * and related-card queries, whose nodes can be null.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "node",
      type = VideoContent.type.notNull()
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
   * totalCount is the size of the whole result set. It is not the length of edges.
   */
  private val __searchVideos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "edges",
      type = VideoContentEdge.type.notNull().list().notNull()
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
   * Both pagination and searchQuery are on the same field, so every page of every search gets its
   * own cache key. In the V2 query, by contrast, pagination sits one level lower.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchVideos",
      type = VideoContentConnection.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "pagination",
        value = CompiledVariable("pagination")
      ).build(),
      CompiledArgument.Builder(
        name = "searchQuery",
        value = CompiledVariable("searchQuery")
      ).build()
    ))
    .selections(__searchVideos)
    .build()
  )
}
