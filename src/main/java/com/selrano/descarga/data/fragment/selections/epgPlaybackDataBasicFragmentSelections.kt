/*
 * Describes, as a fixed tree of compiled selections, the fields the epgPlaybackDataBasic fragment
 * reads: a streamMetadata object with intro and outro positions and skip flags, and a stream
 * object whose subfields come from the VideoStream fragment's own tree. The two private lists are
 * declared before __root because object properties initialize in declaration order, and __root's
 * builders read them.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.StreamMetadata
import com.selrano.descarga.data.type.VideoStream

internal object epgPlaybackDataBasicFragmentSelections {
  /**
   * The positions and the duration are nullable Int, so a response may leave any of them out. Only
   * the two skippable flags are non-null, so both Boolean values must be present.
   */
  private val __streamMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "introStartPosition",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "introEndPosition",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "outroStartPosition",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "outroSkippable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "introSkippable",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * __typename is selected alongside the fragment so that a returned object can be matched against
   * the VideoStream type condition before videoStreamFragmentSelections.__root is applied to it.
   */
  private val __stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoStream",
      possibleTypes = listOf("VideoStream")
    ).selections(videoStreamFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "streamMetadata",
      type = StreamMetadata.type
    ).selections(__streamMetadata).build(),
    CompiledField.Builder(
      name = "stream",
      type = VideoStream.type
    ).selections(__stream).build()
  )
}
