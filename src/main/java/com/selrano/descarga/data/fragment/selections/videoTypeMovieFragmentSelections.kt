/*
 * Describes what the movie variant of video type data reads, which is just its optional playback
 * data. The nested selection is declared first so it is built before __root reads it.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.VideoPlaybackData

public object videoTypeMovieFragmentSelections {
  /**
   * Matches a VideoPlaybackData object by __typename and then applies
   * playbackDataVideoFragmentSelections.__root.
   */
  private val playbackData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoPlaybackData",
      possibleTypes = listOf("VideoPlaybackData")
    ).selections(
      selections = playbackDataVideoFragmentSelections.__root
    ).build()
  )

  /**
   * Holds one entry, the nullable playbackData field, so a movie whose playback data is null
   * yields nothing further from this fragment.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "playbackData",
      type = VideoPlaybackData.type
    ).selections(
      selections = playbackData
    ).build()
  )
}
