/*
 * Holds a movie fragment's optional playback data, which carries a __typename and wraps the nested
 * playback data video fragment.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

data class VideoTypeMovieFragment(
    val playbackData: PlaybackData?
) : Fragment.Data {
    data class PlaybackData(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val playbackDataVideoFragment: PlaybackDataVideoFragment
        )
    }
}
