/*
 * Holds a hero carousel module's data as immutable nested data classes that implement Apollo's
 * Fragment.Data. Data flows from the fragment to contents, then to each edge and its node. From
 * there it reaches wrapper classes whose Fragments field holds a shared fragment type such as
 * ImageAssetFragment or PageInfoFragment. There is no mutable state and no required call order;
 * equality and copy come from the data class declarations.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiModuleType

/**
 * Only id, trackingId and moduleType are non-null, while scrollingTimeSeconds, title and contents
 * may be null, so readers must check them before use.
 */
data class HeroCarouselFragment(
    val id: String,
    val trackingId: String,
    val scrollingTimeSeconds: Int?,
    val title: String?,
    val moduleType: UiModuleType,
    val contents: Contents?
) : Fragment.Data {
    data class Contents(
        val totalCount: Int,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    /**
     * node is nullable but cursor is not, so an edge still carries a cursor for paging even when
     * its node is null.
     */
    data class Edge(
        val node: Node?,
        val cursor: String
    )

    /**
     * clickTrackingJson is typed Any?, so a reader has to check and cast it. Every image, the
     * target and textTitle can be null independently of one another.
     */
    data class Node(
        val clickTrackingJson: Any?,
        val sponsorMetadata: SponsorMetadata?,
        val portraitFillImage: PortraitFillImage?,
        val landscapeFillImage: LandscapeFillImage?,
        val mobileFillImage: MobileFillImage?,
        val ctvFillImage: CtvFillImage?,
        val logoImage: LogoImage1?,
        val heroTarget: HeroTarget?,
        val textTitle: String?
    )

    data class SponsorMetadata(
        val __typename: String,
        val logoImage: LogoImage
    )

    data class LogoImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class PortraitFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class LandscapeFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class MobileFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class CtvFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    /**
     * Has the same shape as LogoImage but is a separate type, so a node logo and a sponsor logo
     * cannot be passed where the other is expected.
     */
    data class LogoImage1(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    /**
     * A target is read by checking each nullable as* field, each of which wraps a different
     * fragment. The __typename string is also available for comparison.
     */
    data class HeroTarget(
        val __typename: String,
        val asVideoContent: AsVideoContent?,
        val asEpgChannel: AsEpgChannel?,
        val asSportsEvent: AsSportsEvent?,
        val asUiHeroPromo: AsUiHeroPromo?,
        val asUiHeroPage: AsUiHeroPage?
    )

    data class AsVideoContent(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val heroCarouselVideoContentFragment: HeroCarouselVideoContentFragment
        )
    }

    data class AsEpgChannel(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val epgChannelHeroFragment: EpgChannelHeroFragment
        )
    }

    data class AsSportsEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val sportsEventContentFragment: SportsEventContentFragment
        )
    }

    data class AsUiHeroPromo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val heroPromoFragment: HeroPromoFragment
        )
    }

    data class AsUiHeroPage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val heroPageFragment: HeroPageFragment
        )
    }

    /**
     * Paging details sit inside PageInfoFragment, reached through fragments, instead of as direct
     * fields here.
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
