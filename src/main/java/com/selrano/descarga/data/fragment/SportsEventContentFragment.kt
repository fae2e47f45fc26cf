/*
 * Holds the typed result of a GraphQL fragment about a sports event, as immutable data classes
 * implementing Apollo's Fragment.Data. Each nested wrapper pairs a __typename string with a
 * Fragments holder that embeds another fragment type, so team, playback, analytics and image data
 * sit two property levels down.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.SportsTournamentType

/**
 * Nullable fields may be absent from a response, while pageAnalyticsMetadata, vodAvailability and
 * badges are always present, though badges can be empty.
 */
data class SportsEventContentFragment(
    val id: String,
    val name: String,
    val tournament: Tournament?,
    val playbackData: PlaybackData?,
    val localTeam: LocalTeam?,
    val awayTeam: AwayTeam?,
    val pageAnalyticsMetadata: PageAnalyticsMetadata,
    val vodAvailability: VodAvailability,
    val badges: List<ContentBadge>
): Fragment.Data {

    data class Tournament(
        val id: String,
        val name: String?,
        val tournamentType: SportsTournamentType?,
        val imageAssets: List<ImageAsset>
    )

    /**
     * Live playback data is read as playbackData?.fragments.liveEventPlaybackDataFragment, because
     * only the outer wrapper is nullable.
     */
    data class PlaybackData(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val liveEventPlaybackDataFragment: com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment
        )
    }

    data class LocalTeam(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val sportsTeamFragment: com.selrano.descarga.data.fragment.SportsTeamFragment
        )
    }

    /**
     * Same shape as LocalTeam, so both teams expose a SportsTeamFragment.
     */
    data class AwayTeam(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val sportsTeamFragment: com.selrano.descarga.data.fragment.SportsTeamFragment
        )
    }

    data class PageAnalyticsMetadata(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val analyticsTrackingMetadataFragment: com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment
        )
    }

    /**
     * reason is nullable, so a blocked item may carry no reason.
     */
    data class VodAvailability(
        val isBlocked: Boolean,
        val reason: ContentBlockReason?
    )

    data class ImageAsset(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: com.selrano.descarga.data.fragment.ImageAssetFragment
        )
    }
}
