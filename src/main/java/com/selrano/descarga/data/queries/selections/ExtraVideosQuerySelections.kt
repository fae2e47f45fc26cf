/*
 * Describes the response shape of a query that fetches a non-null list of non-null extra videos,
 * bound to the count and videoId variables, with each video's fields taken from
 * videoAssetFragmentSelections.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.selrano.descarga.data.fragment.selections.videoAssetFragmentSelections
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.VideoContent

object ExtraVideosQuerySelections {
  /**
   * The fragment's type condition is VideoContent, the same as the list's element type, so it
   * applies to every element; __typename is selected beside it.
   */
  private val __extraVideos = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    ).selections(videoAssetFragmentSelections.__root).build()
  )

  /**
   * Both arguments are bound to operation variables of the same names, so their values come from
   * the query's variables when it runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "extraVideos",
      type =
          CompiledNotNullType(CompiledListType(CompiledNotNullType(VideoContent.type)))
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "count",
        value = CompiledVariable("count")
      ).build(),
      CompiledArgument.Builder(
        name = "videoId",
        value = CompiledVariable("videoId")
      ).build()
    )).selections(__extraVideos).build()
  )
}
