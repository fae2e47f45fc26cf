/*
 * Defines a GraphQL query that fetches one page of live video cards for a carousel, together with
 * the typed model of its response. The Apollo client gets the query text or its hash from
 * document() and id(). It writes the three constructor arguments as JSON variables through
 * serializeVariables. It then turns the JSON reply into Data with adapter(). rootField() describes
 * the same selection tree, starting at the schema's root Query type.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.LiveVideoCardFragment
import com.selrano.descarga.data.queries.adapter.LiveVideoCarouselContentsQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.LiveVideoCarouselContentsQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.LiveVideoCarouselContentsQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * Each constructor property is written as the GraphQL variable of the same name. Being a data
 * class, two queries with equal arguments compare equal.
 */
data class LiveVideoCarouselContentsQuery(
    val carouselId: String,
    val pagination: PaginationParams,
    val navigationSection: TrackingNavigationSectionInput
) : Query<LiveVideoCarouselContentsQuery.Data> {
    /**
     * Null when the reply holds null for liveVideoCarouselContents.
     */
    data class Data(
        val liveVideoCarouselContents: LiveVideoCarouselContents?
    ) : Query.Data

    /**
     * edges keep the order of the reply, one per returned card, while pageInfo carries the flags
     * and cursors for asking for neighbouring pages.
     */
    data class LiveVideoCarouselContents(
        val totalCount: Int,
        val edges: List<Edge>,
        val pageInfo: PageInfo
    )

    /**
     * cursor marks this edge's place in the list, and node may be null even when the edge is
     * present.
     */
    data class Edge(
        val cursor: String,
        val node: Node?
    )

    data class PageInfo(
        val hasPreviousPage: Boolean,
        val hasNextPage: Boolean,
        val startCursor: String?,
        val endCursor: String?
    )

    /**
     * __typename and clickTrackingJson come from the node's own selection, while the fields of the
     * liveVideoCardFragment spread are parsed into Fragments. clickTrackingJson is typed Any?, so
     * callers must cast it.
     */
    data class Node(
        val __typename: String,
        val clickTrackingJson: Any?,
        val fragments: Fragments
    ) {
        /**
         * The fragment is non-null, so every parsed node carries a full card fragment.
         */
        data class Fragments(
            val liveVideoCardFragment: LiveVideoCardFragment
        )
    }

    /**
     * OPERATION_DOCUMENT inlines every fragment it spreads, including nested ones such as
     * imageAssetFragment, so the text is complete on its own. OPERATION_ID must stay in step with
     * that text.
     */
    companion object {
        /**
         * The GraphQL query, represented as a String.
         */
        val OPERATION_DOCUMENT: String
            get() = "query LiveVideoCarouselContents(${'$'}carouselId: ID!, ${'$'}pagination: PaginationParams!, ${'$'}navigationSection: TrackingNavigationSectionInput!) { liveVideoCarouselContents(carouselId: ${'$'}carouselId, pagination: ${'$'}pagination) { totalCount edges { cursor node { __typename clickTrackingJson ...liveVideoCardFragment } } pageInfo { hasPreviousPage hasNextPage startCursor endCursor } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment epgVideoAssetFragment on VideoContent { id copyrightYear vodAvailability { isBlocked reason } ratings { ratingValue ratingSubValues ratingSourceLink } title description videoType genres badges }  fragment videoStreamFragment on VideoStream { mcpId }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment epgChannelFragmentNoSchedule on EpgChannel { id isLive channelTitle: title channelNumber channelDescription: description backgroundColor imageAssets { __typename ...imageAssetFragment } stream { __typename ...videoStreamFragment } badges channelAvailability { isBlocked reason } pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }  fragment liveVideoCardFragment on UiLiveVideoCard { clickTrackingJson logoImage { __typename ...imageAssetFragment } image { __typename ...imageAssetFragment } channelId schedule { id startDate endDate title vodAvailable imageAssets { __typename ...imageAssetFragment } video { __typename ...epgVideoAssetFragment } } channel { __typename ...epgChannelFragmentNoSchedule } stream { __typename ...videoStreamFragment } }"

        /**
         * A client side hash of this operation body.
         */
        const val OPERATION_ID: String =
            "15960f75f694c97ba571d962a3693df4b7a7a98e197b77f7fc52a496d27e789b"

        /**
         * The name of this operation.
         */
        const val OPERATION_NAME: String = "LiveVideoCarouselContents"
    }

    /**
     * The client can send this hash in place of the full document.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The variables adapter decides the JSON names and the encoding of the PaginationParams
        // and TrackingNavigationSectionInput inputs.
        LiveVideoCarouselContentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so that it reads and writes a JSON object.
     */
    override fun adapter(): Adapter<Data> =
        LiveVideoCarouselContentsQuery_ResponseAdapter.Data.obj()

    /**
     * The root is named "data" and typed as the schema Query, and its selections mirror the
     * document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Query.type
    )
        .selections(LiveVideoCarouselContentsQuerySelections.__root)
        .build()
}
