/*
 * Lists, as Apollo compiled selections, the same episode fields as
 * epgVideoTypeEpisodeBasicFragmentSelections, with the series reference narrowed to id and title.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.EpisodeType
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.VideoContent

public object epgVideoTypeEpisodeSmallFragmentSelections {
  /**
   * Declared before __root so that it is already initialized when __root refers to it.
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
   * These lists are separate objects from the basic episode fragment's, so a field added here does
   * not reach the basic one; episodeType and shortCode are nullable.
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
    ).selections(series)
    .build(),
    CompiledField.Builder(
      name = "shortCode",
      type = GraphQLString.type
    ).build()
  )
}
