package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.videoPlaybackTrackingDataFragmentSelections
import com.selrano.descarga.data.fragment.selections.videoStreamFragmentSelections
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.StreamMetadata
import com.selrano.descarga.data.type.VideoPlaybackTrackingData
import com.selrano.descarga.data.type.VideoStream

/**
 * Selection tree of playbackDataVideoFragment, field for field as its OPERATION_DOCUMENT asks; nested lists are
 * declared before the lists that point at them so each is built when its parent is.
 */
object playbackDataVideoFragmentSelections {
  /**
   * The duration and every position are nullable Int values, while both skippable flags are
   * non-null. A missing intro or outro position can still arrive with its flag set.
   */
  private val __streamMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "introStartPosition",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "introEndPosition",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "outroStartPosition",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "outroSkippable",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "introSkippable",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * stream is nullable in __root. When it is present, __typename decides whether
   * videoStreamFragmentSelections.__root applies.
   */
  private val __stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoStream",
      possibleTypes = listOf("VideoStream")
    ).selections(videoStreamFragmentSelections.__root)
    .build()
  )

  /**
   * This is wrapped the same way as __stream, but its parent field is non-null.
   */
  private val __trackingMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "VideoPlaybackTrackingData",
      possibleTypes = listOf("VideoPlaybackTrackingData")
    ).selections(videoPlaybackTrackingDataFragmentSelections.__root)
    .build()
  )

  /**
   * trackingMetadata takes the navigationSection variable, so each operation that spreads this
   * fragment must declare $navigationSection. The cache stores the field separately for each
   * argument value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "streamMetadata",
      type = StreamMetadata.type
    )
    .selections(__streamMetadata)
    .build(),
    CompiledField.Builder(
      name = "stream",
      type = VideoStream.type
    )
    .selections(__stream)
    .build(),
    CompiledField.Builder(
      name = "trackingMetadata",
      type = VideoPlaybackTrackingData.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "navigationSection",
        value = CompiledVariable("navigationSection")
      ).build()
    ))
    .selections(__trackingMetadata)
    .build()
  )
}
