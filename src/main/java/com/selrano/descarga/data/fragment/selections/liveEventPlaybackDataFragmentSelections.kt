/*
 * Describes the full live event playback selection, which has the basic playback fields plus
 * trackingMetadata. That extra field takes an argument bound to the operation variable
 * navigationSection, so any operation spreading this fragment must declare and supply that
 * variable. Both object fields go through private sub-selections that check __typename before
 * spreading the shared VideoStream or VideoPlaybackTrackingData selection.
 */
package com.selrano.descarga.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.VideoPlaybackTrackingData
import com.selrano.descarga.data.type.VideoStream

public object liveEventPlaybackDataFragmentSelections {
  /**
   * The stream sub-selection has the same shape as the basic fragment's, so both read identical
   * VideoStream fields.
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

  /**
   * The tracking data is read through videoPlaybackTrackingDataFragmentSelections.__root once
   * __typename matches VideoPlaybackTrackingData.
   */
  private val __trackingMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoPlaybackTrackingData",
      possibleTypes = listOf("VideoPlaybackTrackingData")
    ).selections(videoPlaybackTrackingDataFragmentSelections.__root).build()
  )

  /**
   * CompiledVariable holds only the variable name, and Apollo substitutes the operation's value
   * when it resolves arguments. That resolved value is part of the trackingMetadata cache key, so
   * results for different navigation sections are stored separately.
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
      name = "trackingMetadata",
      type = VideoPlaybackTrackingData.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "navigationSection",
          value = CompiledVariable("navigationSection")
        ).build(),),
    ).selections(__trackingMetadata).build(),
    CompiledField.Builder(
      name = "kickoffDate",
      type = DateTime.type
    ).build()
  )
}
