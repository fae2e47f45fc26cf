/*
 * Describes what the episode variant of video type data reads: its episode number and type, a
 * short code, a small view of the parent series and its playback data. The series and playbackData
 * lists are declared above __root because object properties initialize in order and __root reads
 * them.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.selrano.descarga.data.type.EpisodeType
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.VideoContent
import com.selrano.descarga.data.type.VideoPlaybackData

public object videoTypeEpisodeFragmentSelections {
  /**
   * Only id and title of the parent series are read. The series field itself is nullable, so an
   * episode may arrive without a series.
   */
  private val series: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Playback data is read through a fragment on VideoPlaybackData. When the object's __typename
   * matches, the fields of playbackDataVideoFragmentSelections.__root apply, the same list the
   * extra and movie variants reuse.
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
   * episodeNumber is the only field here declared non-null. episodeType, shortCode, series and
   * playbackData may all be null in a response.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "episodeType",
      type = EpisodeType.type
    ).build(),
    CompiledField.Builder(
      name = "episodeNumber",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "series",
      type = VideoContent.type
    ).selections(
      selections = series
    ).build(),
    CompiledField.Builder(
      name = "playbackData",
      type = VideoPlaybackData.type
    ).selections(
      selections = playbackData
    ).build(),
    CompiledField.Builder(
      name = "shortCode",
      type = GraphQLString.type
    ).build()
  )
}
