/*
 * Describes the selection tree of the upNextV2 query for one contentId variable. The result has a
 * countdown in seconds, an optional recommendation string and a list of playable content. Each
 * list item takes its VideoContent fields from the shared videoContentFragmentSelections tree. The
 * lists are declared inner first, so that __root can nest __upNextV2, which in turn nests
 * __content.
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
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString

public object UpNextQuerySelections {
  /**
   * Applies the VideoContent fragment only to items whose __typename is VideoContent. Items of any
   * other PlayableContent type get only __typename.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoContent",
      possibleTypes = listOf("VideoContent")
    ).selections(videoContentFragmentSelections.__root).build()
  )

  /**
   * countdownTimeSeconds is a non-null Int and recommendationEngineString may be null. content is
   * [PlayableContent!]!, so neither the list nor its elements may be null, though the list may be
   * empty.
   */
  private val __upNextV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "countdownTimeSeconds",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "recommendationEngineString",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = com.selrano.descarga.data.type.PlayableContent.type.notNull().list().notNull()
    ).selections(__content).build()
  )

  /**
   * upNextV2 is non-null, so the query's data cannot hold null in place of this result. Its
   * contentId argument is bound to the contentId variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "upNextV2",
      type = com.selrano.descarga.data.type.UpNextResult.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "contentId",
        value = CompiledVariable("contentId")
      ).build()
    ))
    .selections(__upNextV2).build()
  )
}
