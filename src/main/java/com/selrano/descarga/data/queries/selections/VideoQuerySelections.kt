/*
 * Describes the videoById query as Apollo compiled selections: one nullable VideoContent field
 * whose id argument reads the videoByIdId variable, and which selects __typename plus the shared
 * video content fragment.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.videoContentFragmentSelections
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.VideoContent

public object VideoQuerySelections {
  /**
   * Declared before __root because object properties initialize top to bottom, and __root embeds
   * this list as its child selections.
   */
  private val __videoById: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
  CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf(
      "VideoContent"
      )
  ).selections(videoContentFragmentSelections.__root).build())

  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(name="videoById",
      type=VideoContent.type).arguments(listOf(CompiledArgument.Builder(name="id",
      value=CompiledVariable("videoByIdId")).build())).selections(__videoById).build())
}
