/*
 * Describes the basic live event playback selection: three optional DateTime values, an optional
 * stream object and a required streamId. The stream field's private sub-selection checks
 * __typename and then spreads videoStreamFragmentSelections.__root, the same VideoStream fields
 * the full playback fragment reads.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.VideoStream

public object liveEventPlaybackDataBasicFragmentSelections {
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

  /**
   * Only streamId is marked notNull, so a response may leave the schedule times, the kickoff date
   * or the stream object null but must carry a stream id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "scheduledStartTime",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "scheduledEndTime",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "stream",
      type = VideoStream.type
    ).selections(__stream).build(),
    CompiledField.Builder(
      name = "streamId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "kickoffDate",
      type = DateTime.type
    ).build()
  )
}
