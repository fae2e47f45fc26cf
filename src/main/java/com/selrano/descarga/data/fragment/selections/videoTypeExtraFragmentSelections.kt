/*
 * Describes what the extra variant of video type data reads: a required extra type, optional
 * playback data and the list of parent content items. The private lists are declared before
 * __root, which reads them during object initialization.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.selrano.descarga.data.type.ExtraType
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.VideoContent
import com.selrano.descarga.data.type.VideoPlaybackData

public object videoTypeExtraFragmentSelections {
  /**
   * Same shape as the playback selection in the episode and movie variants: __typename plus a
   * fragment on VideoPlaybackData that reuses playbackDataVideoFragmentSelections.__root.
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
   * Each parent is reduced to its non-null id and nullable title.
   */
  private val parents: List<CompiledSelection> = listOf(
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
   * parents is [VideoContent!]!: the list is never null and holds no null entries, but it may be
   * empty. playbackData, by contrast, may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "extraType",
      type = ExtraType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "playbackData",
      type = VideoPlaybackData.type
    ).selections(
      selections = playbackData
    ).build(),
    CompiledField.Builder(
      name = "parents",
      type = VideoContent.type.notNull().list().notNull()
    ).selections(
      selections = parents
    ).build()
  )
}
