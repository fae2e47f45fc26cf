/*
 * Defines a GraphQL search-for-videos operation on Apollo Kotlin's Query interface. The
 * constructor properties are the operation variables, which serializeVariables writes as JSON
 * through the variables adapter. The response adapter parses replies into the nested Data classes,
 * which mirror the selection set in OPERATION_DOCUMENT. Each result edge carries a node whose
 * __typename decides which of three type-condition wrappers is filled, and each wrapper holds one
 * shared fragment. id, document and name return the companion constants, and rootField binds the
 * generated selections to the schema's Query type.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.EpgChannelHeroFragment
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.SportsEventContentSmallFragment
import com.selrano.descarga.data.fragment.VideoBasicFragment
import com.selrano.descarga.data.queries.adapter.SearchV2VideosQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.SearchV2VideosQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.SearchV2VideosQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * All five variables are declared non-null in the document. searchQuery feeds searchVideosV2 and
 * pagination feeds contentConnection. minCount and hours are only read by upcomingScheduleByHours
 * inside epgChannelHeroFragment, and navigationSectionRequired only by its trackingMetadata field.
 */
data class SearchV2VideosQuery(
    val minCount: Int,
    val hours: Int,
    val pagination: PaginationParams,
    val searchQuery: String,
    val navigationSectionRequired: TrackingNavigationSectionInput
) : Query<SearchV2VideosQuery.Data> {
    data class Data(
        val searchVideosV2: SearchVideosV2
    ) : Query.Data

    data class SearchVideosV2(
        val contentConnection: ContentConnection
    )

    /**
     * totalCount and edgesId are selected beside the edges list, so a page can report the overall
     * result count even when edges holds only one page of it.
     */
    data class ContentConnection(
        val edges: List<Edge>,
        val edgesId: String,
        val pageInfo: PageInfo,
        val totalCount: Int
    )

    /**
     * Each edge has its own cursor in addition to the page-level cursors held in pageInfo.
     */
    data class Edge(
        val node: Node,
        val cursor: String
    )

    /**
     * An as* field is non-null only when the node's __typename satisfies that field's "... on"
     * condition in the document; otherwise it is null. Callers must therefore null-check all three
     * before reading a fragment.
     */
    data class Node(
        val __typename: String,
        val asEpgChannel: AsEpgChannel?,
        val asVideoContent: AsVideoContent?,
        val asSportsEvent: AsSportsEvent?
    )

    data class AsEpgChannel(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val epgChannelHeroFragment: EpgChannelHeroFragment
        )
    }

    data class AsVideoContent(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val videoBasicFragment: VideoBasicFragment
        )
    }

    data class AsSportsEvent(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val sportsEventContentSmallFragment: SportsEventContentSmallFragment
        )
    }

    /**
     * Wraps pageInfoFragment, whose hasNextPage and endCursor flags are what a caller needs to
     * build the next pagination value.
     */
    data class PageInfo(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        )
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * obj() adapts the generated Data adapter so it reads a JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = SearchV2VideosQuery_ResponseAdapter.Data.obj()

    /**
     * Ties SearchV2VideosQuerySelections.__root to the schema's Query type, so Apollo can walk the
     * selections, for example when normalizing a response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Query.type
    ).selections(SearchV2VideosQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Field names and encoding of each variable are decided by the generated adapter. Adding a
        // constructor property therefore also needs that adapter and the document's variable list
        // updated.
        SearchV2VideosQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        /**
         * Returned by id(); Apollo can send this identifier in place of the full document text.
         */
        const val OPERATION_ID: String = "3463e58f3508e9fed5728598e6455eff528794f025b1fae6fe41f658193d2e26"

        /**
         * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string
         * template. Every fragment the query spreads, directly or nested, is defined here as well,
         * so the server receives a complete document. Any change here must be matched in the
         * response adapter and the selections.
         */
        val OPERATION_DOCUMENT: String
            get() = "query SearchV2VideosQuery(${'$'}minCount: Int!, ${'$'}hours: Int!, ${'$'}pagination: PaginationParams!, ${'$'}searchQuery: String!, ${'$'}navigationSectionRequired: TrackingNavigationSectionInput!) { searchVideosV2(searchQuery: ${'$'}searchQuery) { contentConnection(pagination: ${'$'}pagination) { edges { node { __typename ... on EpgChannel { __typename ...epgChannelHeroFragment } ... on VideoContent { __typename ...videoBasicFragment } ... on SportsEvent { __typename ...sportsEventContentSmallFragment } } cursor } edgesId pageInfo { __typename ...pageInfoFragment } totalCount } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment epgVideoAssetFragment on VideoContent { id copyrightYear vodAvailability { isBlocked reason } ratings { ratingValue ratingSubValues ratingSourceLink } title description videoType genres badges }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment videoStreamFragment on VideoStream { mcpId }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment epgChannelHeroFragment on EpgChannel { id isLive channelTitle: title channelNumber channelDescription: description backgroundColor imageAssets { __typename ...imageAssetFragment } badges upcomingScheduleByHours(minCount: ${'$'}minCount, hours: ${'$'}hours) { id startDate endDate subtitle title vodAvailable epgAvailability { isBlocked reason } video { __typename ...epgVideoAssetFragment } trackingMetadata(navigationSection: ${'$'}navigationSectionRequired) { __typename ...videoPlaybackTrackingDataFragment } } stream { __typename ...videoStreamFragment } channelAvailability { isBlocked reason } pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }  fragment videoBasicFragment on VideoContent { id dateModified dateReleased copyrightYear publishWindow { endDate startDate } vodAvailability { isBlocked reason } contentUsage { userDownloadable } ratings { ratingValue ratingSubValues ratingSourceLink } language title description headline keywords copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } videoType genres badges }  fragment liveEventPlaybackDataBasicFragment on LiveEventPlaybackData { scheduledStartTime scheduledEndTime stream { __typename ...videoStreamFragment } streamId kickoffDate }  fragment sportsTeamFragment on SportsTeam { name imageAssets { __typename ...imageAssetFragment } }  fragment sportsEventContentSmallFragment on SportsEvent { id name tournament { id name tournamentType imageAssets { __typename ...imageAssetFragment } } playbackData { __typename ...liveEventPlaybackDataBasicFragment } localTeam { __typename ...sportsTeamFragment } awayTeam { __typename ...sportsTeamFragment } pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } vodAvailability { isBlocked reason } badges }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"

        /**
         * Must equal the operation name written after "query" in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "SearchV2VideosQuery"
    }
}
