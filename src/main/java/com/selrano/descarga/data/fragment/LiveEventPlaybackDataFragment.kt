/*
 * Holds parsed data of a GraphQL fragment for live event playback, with optional stream and
 * tracking objects that each wrap another fragment's data.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import java.util.Date

data class LiveEventPlaybackDataFragment(
    val scheduledStartTime: Date?,
    val scheduledEndTime: Date?,
    @Deprecated("Use Query.videoStream() with id of the parent SportsEvent for this LiveEventPlaybackData. See comments in Query.videoStream() for more details.")
    val stream: Stream?,
    val streamId: String,
    val trackingMetadata: TrackingMetadata?,
    val kickoffDate: Date?,
  ) : Fragment.Data {
  /**
   * __typename holds the GraphQL type name the server returned; Fragments carries the spread
   * fragment's data, which is non-null.
   */
  data class Stream(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val videoStreamFragment: VideoStreamFragment,
    )
  }

  /**
   * Same shape as Stream, but wraps tracking data instead of stream data.
   */
  data class TrackingMetadata(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val videoPlaybackTrackingDataFragment: VideoPlaybackTrackingDataFragment,
    )
  }
}
