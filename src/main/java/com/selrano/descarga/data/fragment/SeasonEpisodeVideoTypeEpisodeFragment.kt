/*
 * Holds the fields a GraphQL episode fragment selects, in the shape Apollo's Fragment.Data uses,
 * with nested types for season, series and playback data.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.EpisodeType

data class SeasonEpisodeVideoTypeEpisodeFragment(
    val episodeType: EpisodeType?,
    val episodeNumber: Int,
    val season: Season?,
    val series: Series?,
    val playbackData: PlaybackData?,
    val shortCode: String?
) : Fragment.Data {

    data class Season(
        val id: String?,
        val title: String?,
        val yearReleased: Int?
    )

    /**
     * Only id is non-null here, whereas every Season field may be null.
     */
    data class Series(
        val id: String,
        val title: String?
    )

    /**
     * Keeps the __typename and reaches the video fields through Fragments, which nests another
     * fragment's data.
     */
    data class PlaybackData(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val playbackDataVideoFragment: PlaybackDataVideoFragment
        )
    }
}
