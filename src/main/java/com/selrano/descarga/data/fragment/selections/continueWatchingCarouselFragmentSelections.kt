/*
 * Lists the fields selected for a continue watching carousel module as Apollo CompiledSelection
 * entries: two IDs, an optional title and the module type.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.UiModuleType

internal object continueWatchingCarouselFragmentSelections {
  /**
   * Only title lacks notNull, so it alone may come back null; id, trackingId and moduleType are
   * always required.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "trackingId",
      type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
      name = "moduleType",
      type = UiModuleType.type.notNull()
      ).build()
   )
}
