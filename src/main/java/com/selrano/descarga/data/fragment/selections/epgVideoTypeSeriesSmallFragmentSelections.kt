/*
 * Lists, as Apollo compiled selections, the same three series fields as
 * epgVideoTypeSeriesBasicFragmentSelections, kept in a list of its own.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.SeriesType

public object epgVideoTypeSeriesSmallFragmentSelections {
  /**
   * Every field is non-null, so a valid result has both counts and seriesSubType, and none of them
   * takes sub-selections.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "seasonsCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "episodesCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "seriesSubType",
      type = SeriesType.type.notNull()
    ).build()
  )
}
