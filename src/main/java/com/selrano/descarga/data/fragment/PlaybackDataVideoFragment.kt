package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Playback data for one video: optional stream metadata and stream, plus tracking metadata that is
 * always present.
 */
data class PlaybackDataVideoFragment(
  /**
   * Metadata related to a specific video stream
   */
  val streamMetadata: StreamMetadata?,
  /**
   * Full video stream data
   */
  @Deprecated(message = "Use Query.videoStream() with id of the parent video type data (VideoTypeMovieData, etc) of this VideoPlaybackData. See comments in Query.videoStream() for more details.")
  val stream: Stream?,
  /**
   * Data related to the video stream used for tracking
   */
  val trackingMetadata: TrackingMetadata
) : Fragment.Data {
  /**
   * Positions and duration may each be null on their own, but both skippable flags are always set.
   */
  data class StreamMetadata(
    /**
     * The duration of the stream
     */
    val duration: Int?,
    /**
     * The position within this stream where the intro sequence begins
     */
    val introStartPosition: Int?,
    /**
     * The position within this stream where the intro sequence ends
     */
    val introEndPosition: Int?,
    /**
     * The position within this stream where the outro sequence begins
     */
    val outroStartPosition: Int?,
    /**
     * Is the outro sequence within this stream able to be skipped
     */
    val outroSkippable: Boolean,
    /**
     * Is the intro sequence within this stream able to be skipped
     */
    val introSkippable: Boolean
  )

  /**
   * Wraps a VideoStreamFragment; __typename keeps the GraphQL type name the fragment was read
   * from.
   */
  data class Stream(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val videoStreamFragment: VideoStreamFragment
    )
  }

  /**
   * Holds the tracking fragment with its GraphQL type name, in the same shape as Stream.
   */
  data class TrackingMetadata(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val videoPlaybackTrackingDataFragment: VideoPlaybackTrackingDataFragment
    )
  }
}
