package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.playbackDataVideoFragmentSelections
import com.selrano.descarga.data.type.EpisodeType
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.Season
import com.selrano.descarga.data.type.VideoContent
import com.selrano.descarga.data.type.VideoPlaybackData

/**
 * Selection tree of seasonEpisodeVideoTypeEpisodeFragment, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object seasonEpisodeVideoTypeEpisodeFragmentSelections {
  /**
   * All three season fields are nullable, id included, unlike the series id below, so a season may
   * arrive with any of them missing.
   */
  private val __season: List<CompiledSelection> = listOf(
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
    .build()
  )

  /**
   * Series id is non-null while title may be missing, so a series that is present always carries
   * its id.
   */
  private val __series: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * __typename is selected beside the fragment so the VideoPlaybackData type condition can be
   * matched; without it the fragment's fields cannot be applied to the response.
   */
  private val __playbackData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoPlaybackData",
      possibleTypes = listOf("VideoPlaybackData")
    ).selections(playbackDataVideoFragmentSelections.__root)
    .build()
  )

  /**
   * episodeNumber is the only non-null field at this level, so every other field may be absent in
   * a valid response.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "episodeType",
      type = EpisodeType.type
    )
    .build(),
    CompiledField.Builder(
      name = "episodeNumber",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "season",
      type = Season.type
    )
    .selections(__season)
    .build(),
    CompiledField.Builder(
      name = "series",
      type = VideoContent.type
    )
    .selections(__series)
    .build(),
    CompiledField.Builder(
      name = "playbackData",
      type = VideoPlaybackData.type
    )
    .selections(__playbackData)
    .build(),
    CompiledField.Builder(
      name = "shortCode",
      type = GraphQLString.type
    )
    .build()
  )
}
