/*
 * Holds parsed live-event playback fragment data: nullable schedule and kickoff dates, a required
 * stream id, and an optional nested stream.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import java.util.Date

data class LiveEventPlaybackDataBasicFragment(
  val scheduledStartTime: Date?,
  val scheduledEndTime: Date?,
  @Deprecated("Use Query.videoStream() with id of the parent SportsEvent for this LiveEventPlaybackData. See comments in Query.videoStream() for more details.")
  val stream: Stream?,
  val streamId: String,
  val kickoffDate: Date?
) : Fragment.Data {
  /**
   * Pairs the type name with the video stream fragment read from the same JSON object.
   */
  data class Stream(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val videoStreamFragment: VideoStreamFragment
    )
  }
}
