/*
 * Holds one response shape for a sports-event carousel module as an Apollo `Fragment.Data` value,
 * with no logic beyond data-class equality and copying. Module fields sit at the top, and
 * `contents` pages through `Edge` items whose `Node` carries the event and its images. Each nested
 * object keeps its `__typename` and a `Fragments` holder that points to a shared fragment class,
 * so image, event and paging data reuse `ImageAssetFragment`, `SportsEventContentSmallFragment`
 * and `PageInfoFragment`.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.data.type.UiModuleType

/**
 * `title` and `contents` may both be null, so readers must handle a carousel with no heading or no
 * entries.
 */
data class SportsEventCarouselFragment(
    val id: String,
    val trackingId: String,
    val moduleType: UiModuleType,
    val treatment: UiCarouselTreatment,
    val title: String?,
    val isLive: Boolean,
    val contents: Contents?,
) : Fragment.Data {
    /**
     * `totalCount` is stored separately from `edges`, so it need not equal `edges.size` when only
     * one page is present.
     */
    data class Contents(
        val totalCount: Int,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    /**
     * `cursor` is always present while `node` is nullable, so an edge can keep its paging position
     * yet carry no item.
     */
    data class Edge(
        val cursor: String,
        val node: Node?
    )

    /**
     * `sportsEventId` and `compositeImageLink` are non-null even when `sportsEvent` is null, so
     * the event can still be identified and pictured.
     */
    data class Node(
        val clickTrackingJson: Any?,
        val tournamentLogo: TournamentLogo?,
        val tournamentCardBackground: TournamentCardBackground?,
        val tournamentSplashBackground: TournamentSplashBackground?,
        val localTeamLogo: LocalTeamLogo?,
        val awayTeamLogo: AwayTeamLogo?,
        val sportsEventId: String,
        val sportsEvent: SportsEvent?,
        val compositeImageLink: String
    )

    /**
     * The five image wrappers share this same shape, each resolving to an `ImageAssetFragment`.
     */
    data class TournamentLogo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class TournamentCardBackground(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class TournamentSplashBackground(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class LocalTeamLogo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class AwayTeamLogo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class SportsEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val sportsEventContentSmallFragment: SportsEventContentSmallFragment
        )
    }

    /**
     * Whenever `contents` exists, its `PageInfo` is always present.
     */
    data class PageInfo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        )
    }
}
