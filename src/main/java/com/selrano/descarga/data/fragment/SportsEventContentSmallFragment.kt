/*
 * Holds the parsed data of a GraphQL fragment that describes a sports event in compact form, as an
 * immutable Apollo Fragment.Data tree. Nested objects that spread other fragments keep their
 * __typename plus a Fragments holder wrapping that fragment's data. Callers therefore reach team,
 * playback, analytics and image details through each holder's fragments property.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.SportsTournamentType

/**
 * The tournament, playback and team fields are nullable and may be absent. The analytics metadata,
 * VOD availability and badges fields are non-null, though badges may be an empty list.
 */
data class SportsEventContentSmallFragment(
    val id: String,
    val name: String,
    val tournament: Tournament?,
    val playbackData: PlaybackData?,
    val localTeam: LocalTeam?,
    val awayTeam: AwayTeam?,
    val pageAnalyticsMetadata: PageAnalyticsMetadata,
    val vodAvailability: VodAvailability,
    val badges: List<ContentBadge>,
) : Fragment.Data {
    data class Tournament(
        val id: String,
        val name: String?,
        val tournamentType: SportsTournamentType?,
        val imageAssets: List<ImageAsset>,
    )

    data class PlaybackData(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val liveEventPlaybackDataBasicFragment: LiveEventPlaybackDataBasicFragment,
        )
    }

    data class LocalTeam(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val sportsTeamFragment: SportsTeamFragment,
        )
    }

    /**
     * This class has the same shape as LocalTeam but is a separate type, so the two sides are
     * never interchangeable.
     */
    data class AwayTeam(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val sportsTeamFragment: SportsTeamFragment,
        )
    }

    data class PageAnalyticsMetadata(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment,
        )
    }

    /**
     * Because reason is nullable, a blocked event can carry no reason.
     */
    data class VodAvailability(
        val isBlocked: Boolean,
        val reason: ContentBlockReason?,
    )

    data class ImageAsset(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment,
        )
    }
}
