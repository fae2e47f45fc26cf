package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.videoBasicFragmentSelections
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.VideoContent

/**
 * Selection tree of RecommendedVideosQuery, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object RecommendedVideosQuerySelections {
  /**
   * The fragment matches only when __typename is "VideoContent". Its fields come from
   * videoBasicFragmentSelections.
   */
  private val __recommendedVideos: List<CompiledSelection> = listOf(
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
   * count is bound to the operation variable, so each count value is cached under its own field
   * key. A result fetched with count 5 is not reused for count 10.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommendedVideos",
      type = VideoContent.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "count",
        value = CompiledVariable("count")
      ).build()
    ))
    .selections(__recommendedVideos)
    .build()
  )
}
