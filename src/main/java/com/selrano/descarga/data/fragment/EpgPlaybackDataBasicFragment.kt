/*
 * Holds the parsed result of a playback fragment: optional timing metadata for a stream, and an
 * optional stream that carries a nested video stream fragment.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

data class EpgPlaybackDataBasicFragment(
  val streamMetadata: StreamMetadata?,
  @Deprecated("Use Query.videoStream() with id of the parent video type data (VideoTypeMovieData, etc) of this VideoPlaybackData. See comments in Query.videoStream() for more details.")
  val stream: Stream?
) : Fragment.Data {
  /**
   * Positions and duration may be null, but both skippable flags are required, so parsing fails
   * when either flag is absent.
   */
  data class StreamMetadata(
    val duration: Int?,
    val introStartPosition: Int?,
    val introEndPosition: Int?,
    val outroStartPosition: Int?,
    val outroSkippable: Boolean,
    val introSkippable: Boolean
  )

  data class Stream(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val videoStreamFragment: VideoStreamFragment
    )
  }
}
