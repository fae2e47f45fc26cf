/*
 * Holds one episode's decoded response fields: required episode number, optional type, series,
 * short code and playback data, with playback data carrying the nested video fragment.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.EpisodeType

data class VideoTypeEpisodeFragment(
  val episodeType: EpisodeType?,
  val episodeNumber: Int,
  val series: Series?,
  val playbackData: PlaybackData?,
  val shortCode: String?
) : Fragment.Data {
  data class Series(
    val id: String,
    val title: String?
  )

  data class PlaybackData(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val playbackDataVideoFragment: PlaybackDataVideoFragment
    )
  }
}
