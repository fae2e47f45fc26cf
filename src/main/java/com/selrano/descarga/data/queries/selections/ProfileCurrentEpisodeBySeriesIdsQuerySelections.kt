/*
 * Builds the selection tree for profileCurrentEpisodeBySeriesIds. Given series ids passed in the
 * ids variable, it returns one entry per result, each holding a seriesId and the current video.
 * The child lists sit above __root because object properties initialize in textual order.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.videoContentFragmentSelections
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ProfileCurrentSeriesEpisode
import com.selrano.descarga.data.type.VideoContent

public object ProfileCurrentEpisodeBySeriesIdsQuerySelections {
  /**
   * __typename is selected so that the VideoContent fragment's fields, taken from
   * videoContentFragmentSelections, can be matched against the returned type.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    ).selections(videoContentFragmentSelections.__root)
    .build()
  )

  /**
   * Both fields are non-null, so every returned entry pairs a series id with a video.
   */
  private val profileCurrentEpisodeBySeriesIds: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "seriesId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "video",
      type = VideoContent.type.notNull()
    ).selections(video)
    .build()
  )

  /**
   * The field is typed [ProfileCurrentSeriesEpisode!]!, so the result is a non-null list with no
   * null items; its only argument is read from the ids variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profileCurrentEpisodeBySeriesIds",
      type = ProfileCurrentSeriesEpisode.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "ids",
        value = CompiledVariable("ids")
      ).build()
    )).selections(profileCurrentEpisodeBySeriesIds)
    .build()
  )
}
