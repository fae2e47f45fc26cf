/*
 * Declares a GraphQL query for one hero carousel's contents and the typed model its response is
 * read into. Apollo takes id(), name() and document() to send the operation, calls
 * serializeVariables for the five constructor values, and parses the reply with the adapter from
 * adapter(). Data flows Data → HeroCarouselContents → Edge → Node, and each image or target is a
 * wrapper holding __typename plus a Fragments object with a shared fragment class. The variables
 * adapter, the response adapter and the selections object must match the field and variable names
 * in OPERATION_DOCUMENT.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.EpgChannelSmallFragment
import com.selrano.descarga.data.fragment.HeroPageFragment
import com.selrano.descarga.data.fragment.HeroPromoFragment
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.SportsEventContentSmallFragment
import com.selrano.descarga.data.fragment.VideoAssetFragment
import com.selrano.descarga.data.queries.adapter.HeroCarouselContentsQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.HeroCarouselContentsQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.HeroCarouselContentsQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * The five properties are the query's variables. carouselId and pagination feed the root field;
 * minCount and hours only reach upcomingScheduleByHours inside epgChannelSmallFragment;
 * navigationSection only reaches trackingMetadata in playbackDataVideoFragment. Because this is a
 * data class, two queries with equal variables compare equal.
 */
data class HeroCarouselContentsQuery(
    val minCount: Int,
    val hours: Int,
    val carouselId: String,
    val pagination: PaginationParams,
    val navigationSection: TrackingNavigationSectionInput
) : Query<HeroCarouselContentsQuery.Data> {

    companion object {
        /**
         * Returned unchanged by id() as this operation's identifier.
         */
        const val OPERATION_ID: String =
            "39797c207a7f74edc45ec54d3e18d02aaf215e2bcbf54a08f2c757c3c948d0ac"

        const val OPERATION_NAME: String = "HeroCarouselContentsQuery"

        /**
         * The getter rebuilds the string on each access. ${'$'} emits a literal dollar sign so
         * Kotlin does not treat $minCount and the other variables as string templates, while
         * $OPERATION_NAME is interpolated on purpose. Every ...fragmentName spread must have its
         * fragment definition appended in this same string, and all five variables are declared
         * non-null with "!".
         */
        val OPERATION_DOCUMENT: String 
            get() = "query $OPERATION_NAME(${'$'}minCount: Int!, ${'$'}hours: Int!, ${'$'}carouselId: ID!, ${'$'}pagination: PaginationParams!, ${'$'}navigationSection: TrackingNavigationSectionInput!) { heroCarouselContents(carouselId: ${'$'}carouselId, pagination: ${'$'}pagination) { totalCount edges { node { clickTrackingJson sponsorMetadata { __typename ... on SponsorMetadata { logoImage { __typename ...imageAssetFragment } } } portraitFillImage { __typename ...imageAssetFragment } landscapeFillImage { __typename ...imageAssetFragment } logoImage { __typename ...imageAssetFragment } heroTarget { __typename ... on VideoContent { __typename ...videoAssetFragment } ... on EpgChannel { __typename ...epgChannelSmallFragment } ... on SportsEvent { __typename ...sportsEventContentSmallFragment } ... on UiHeroPromo { __typename ...heroPromoFragment } ... on UiHeroPage { __typename ...heroPageFragment } } textTitle } cursor } pageInfo { __typename ...pageInfoFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment playbackDataVideoFragment on VideoPlaybackData { streamMetadata { duration introStartPosition introEndPosition outroStartPosition outroSkippable introSkippable } stream { __typename ...videoStreamFragment } trackingMetadata(navigationSection: ${'$'}navigationSection) { __typename ...videoPlaybackTrackingDataFragment } }  fragment videoTypeExtraFragment on VideoTypeExtraData { extraType playbackData { __typename ...playbackDataVideoFragment } parents { id title } }  fragment videoTypeSeriesSmallFragment on VideoTypeSeriesData { seasonsCount episodesCount seriesSubType hasReverseOrder }  fragment videoTypeEpisodeFragment on VideoTypeEpisodeData { episodeType episodeNumber series { id title } playbackData { __typename ...playbackDataVideoFragment } shortCode }  fragment videoTypeMovieFragment on VideoTypeMovieData { playbackData { __typename ...playbackDataVideoFragment } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment videoAssetFragment on VideoContent { id dateModified dateReleased copyrightYear publishWindow { endDate startDate } vodAvailability { isBlocked reason } contentUsage { userDownloadable } ratings { ratingValue ratingSubValues ratingSourceLink } language title description headline keywords copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } videoType videoTypeData { __typename ... on VideoTypeExtraData { __typename ...videoTypeExtraFragment } ... on VideoTypeSeriesData { __typename ...videoTypeSeriesSmallFragment } ... on VideoTypeEpisodeData { __typename ...videoTypeEpisodeFragment } ... on VideoTypeMovieData { __typename ...videoTypeMovieFragment } } genres badges detailPageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }  fragment epgVideoTypeSeriesBasicFragment on VideoTypeSeriesData { seasonsCount episodesCount seriesSubType }  fragment epgVideoTypeEpisodeBasicFragment on VideoTypeEpisodeData { episodeType episodeNumber series { id title } shortCode }  fragment epgVideoAssetBasicFragment on VideoContent { id dateModified dateReleased copyrightYear publishWindow { endDate startDate } vodAvailability { isBlocked reason } contentUsage { userDownloadable } ratings { ratingValue ratingSubValues ratingSourceLink } language title description headline keywords copyrightNotice copyrightOwners { name } supplier { name } videoType videoTypeData { __typename ... on VideoTypeSeriesData { __typename ...epgVideoTypeSeriesBasicFragment } ... on VideoTypeEpisodeData { __typename ...epgVideoTypeEpisodeBasicFragment } } genres badges }  fragment epgChannelSmallFragment on EpgChannel { id channelTitle: title channelNumber channelDescription: description backgroundColor imageAssets { __typename ...imageAssetFragment } badges upcomingScheduleByHours(minCount: ${'$'}minCount, hours: ${'$'}hours) { id startDate endDate vodAvailable epgAvailability { isBlocked reason } video { __typename ...epgVideoAssetBasicFragment } title } stream { __typename ...videoStreamFragment } pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }  fragment liveEventPlaybackDataBasicFragment on LiveEventPlaybackData { scheduledStartTime scheduledEndTime stream { __typename ...videoStreamFragment } streamId kickoffDate }  fragment sportsTeamFragment on SportsTeam { name imageAssets { __typename ...imageAssetFragment } }  fragment sportsEventContentSmallFragment on SportsEvent { id name tournament { id name tournamentType imageAssets { __typename ...imageAssetFragment } } playbackData { __typename ...liveEventPlaybackDataBasicFragment } localTeam { __typename ...sportsTeamFragment } awayTeam { __typename ...sportsTeamFragment } pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } vodAvailability { isBlocked reason } badges }  fragment textPartFragment on TextPart { text styles link }  fragment heroPromoFragment on UiHeroPromo { ctaText ctaUrlPath promoTitle: title { __typename ...textPartFragment } promoDescription: description { __typename ...textPartFragment } priceText { __typename ...textPartFragment } }  fragment heroPageFragment on UiHeroPage { ctaText ctaUrlPath }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Writes the variables as a JSON object; the names written must match the $-variables declared
     * in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        HeroCarouselContentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so it reads the response's JSON object into Data.
     */
    override fun adapter(): Adapter<HeroCarouselContentsQuery.Data> =
        HeroCarouselContentsQuery_ResponseAdapter.Data.obj()

    /**
     * Describes the root "data" field of type Query and its nested selections. Apollo uses this
     * tree to walk the response when it normalizes it or reads it from a cache, so it must mirror
     * the document's selection set.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Query.type
    ).selections(
        selections = HeroCarouselContentsQuerySelections.__root
    ).build()

    /**
     * heroCarouselContents is null when the server returns null for that field, so callers must
     * check it before paging.
     */
    data class Data(
        val heroCarouselContents: HeroCarouselContents?
    ) : Query.Data

    /**
     * edges holds the page selected by pagination; totalCount is the server's count and can exceed
     * edges.size when more pages exist.
     */
    data class HeroCarouselContents(
        val totalCount: Int,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    /**
     * The pageInfoFragment inside Fragments carries hasNextPage and endCursor, which a caller can
     * feed into a new PaginationParams for the next request.
     */
    data class PageInfo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        )
    }

    /**
     * node may be null even though cursor is always present, so a consumer rendering the carousel
     * must skip or handle null nodes.
     */
    data class Edge(
        val node: Node?,
        val cursor: String
    )

    /**
     * clickTrackingJson is typed Any? because that scalar is read as an untyped JSON value rather
     * than a Kotlin class. Every field here is nullable, so a node can lack images, a target or a
     * title.
     */
    data class Node(
        val clickTrackingJson: Any?,
        val sponsorMetadata: SponsorMetadata?,
        val portraitFillImage: PortraitFillImage?,
        val landscapeFillImage: LandscapeFillImage?,
        val logoImage: LogoImage1?,
        val heroTarget: HeroTarget?,
        val textTitle: String?
    )

    /**
     * Filled from the "... on SponsorMetadata" inline fragment; within it logoImage is non-null.
     */
    data class SponsorMetadata(
        val __typename: String,
        val logoImage: LogoImage
    )

    /**
     * The sponsor's logo, nested under SponsorMetadata.
     */
    data class LogoImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    /**
     * Portrait-oriented fill image for the node, carried as imageAssetFragment.
     */
    data class PortraitFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    /**
     * Landscape-oriented fill image for the node, carried as imageAssetFragment.
     */
    data class LandscapeFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    /**
     * The node's own logoImage; the suffix 1 keeps it apart from the sponsor's LogoImage, which
     * comes from a field of the same name at a different path.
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
     * Each as* property matches one inline fragment on heroTarget and is nullable, so a consumer
     * checks them in turn. A target whose __typename matches none of VideoContent, EpgChannel,
     * SportsEvent, UiHeroPromo or UiHeroPage still has its __typename.
     */
    data class HeroTarget(
        val __typename: String,
        val asVideoContent: AsVideoContent?,
        val asEpgChannel: AsEpgChannel?,
        val asSportsEvent: AsSportsEvent?,
        val asUiHeroPromo: AsUiHeroPromo?,
        val asUiHeroPage: AsUiHeroPage?
    )

    /**
     * videoAssetFragment includes playback tracking metadata requested with the navigationSection
     * variable.
     */
    data class AsVideoContent(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val videoAssetFragment: VideoAssetFragment
        )
    }

    /**
     * The schedule inside epgChannelSmallFragment is limited by the minCount and hours variables
     * of this query.
     */
    data class AsEpgChannel(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val epgChannelSmallFragment: EpgChannelSmallFragment
        )
    }

    /**
     * Holds the sports event's teams, tournament and live playback data through
     * sportsEventContentSmallFragment.
     */
    data class AsSportsEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val sportsEventContentSmallFragment: SportsEventContentSmallFragment
        )
    }

    /**
     * Promo title, description and price arrive as text parts inside heroPromoFragment, along with
     * the call-to-action text and path.
     */
    data class AsUiHeroPromo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val heroPromoFragment: HeroPromoFragment
        )
    }

    /**
     * heroPageFragment carries only ctaText and ctaUrlPath.
     */
    data class AsUiHeroPage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val heroPageFragment: HeroPageFragment
        )
    }
}
