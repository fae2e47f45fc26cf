/*
 * Describes one GraphQL query operation for Apollo's runtime that asks the server for the "up
 * next" items following a given content id. The three constructor values become the operation's
 * variables, written out by UpNextQuery_VariablesAdapter when a request is built.
 * UpNextQuery_ResponseAdapter turns the response JSON into the nested Data, UpNextV2 and Content
 * classes. The operation text, name and identifier are fixed constants, so instances differ only
 * in their variable values.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.VideoContentFragment
import com.selrano.descarga.data.queries.adapter.UpNextQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.UpNextQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.UpNextQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * Only contentId is passed to upNextV2 directly. The document declares all three variables as
 * non-null, and navigationSection and seasonPagination are consumed inside its fragments, by
 * trackingMetadata and by the seasons and episodes connections.
 */
data class UpNextQuery(
    val contentId: String,
    val navigationSection: TrackingNavigationSectionInput,
    val seasonPagination: PaginationParams,
) : Query<UpNextQuery.Data> {
    /**
     * Returns the fixed operation identifier, which Apollo can send in place of the full document
     * when persisted queries are in use.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Delegates to the generated variables adapter, which reads the variable values from this
        // instance.
        UpNextQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UpNextQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the root "data" field typed with the schema's own Query type rather than Apollo's
     * Query interface that this class implements, hence the fully qualified name. Its child
     * selections come from UpNextQuerySelections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = `com`.selrano.descarga.data.type.Query.type,
    ).selections(UpNextQuerySelections.__root).build()

    data class Data(
        val upNextV2: UpNextV2,
    ) : Query.Data

    /**
     * Mirrors the upNextV2 selection: a countdown in seconds, an optional recommendation string
     * and the list of items.
     */
    data class UpNextV2(
        val countdownTimeSeconds: Int,
        val recommendationEngineString: String?,
        val content: List<Content>,
    )

    /**
     * __typename carries the concrete server type of each item. The fragment field is nullable, so
     * an item whose type the videoContentFragment spread does not cover can still be represented.
     */
    data class Content(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val videoContentFragment: VideoContentFragment?,
        )
    }

    companion object {
        const val OPERATION_ID: String = "1ca23612bfa47538f122fc9a449296a27aa09c46283064fc63a8869d140d9380"
        const val OPERATION_NAME: String = "UpNext"
        /**
         * Dollar signs are escaped so Kotlin does not read the variable names as string templates.
         * The text holds the query plus every fragment it reaches, and videoContentFragment picks
         * a different fragment for each videoTypeData type.
         */
        val OPERATION_DOCUMENT: String = "query UpNext(\$contentId: String!, \$navigationSection: TrackingNavigationSectionInput!, \$seasonPagination: PaginationParams!) { upNextV2(contentId: \$contentId) { countdownTimeSeconds recommendationEngineString content { __typename ...videoContentFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }  fragment seasonContentFragment on Season { id title yearReleased episodesConnection(pagination: \$seasonPagination) { totalCount edges { node { id } cursor } pageInfo { __typename ...pageInfoFragment } } }  fragment videoTypeSeriesFragment on VideoTypeSeriesData { seasonsConnection(pagination: \$seasonPagination) { totalCount edges { node { __typename ...seasonContentFragment } cursor } pageInfo { __typename ...pageInfoFragment } } seasonsCount episodesCount seriesSubType hasReverseOrder }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment playbackDataVideoFragment on VideoPlaybackData { streamMetadata { duration introStartPosition introEndPosition outroStartPosition outroSkippable introSkippable } stream { __typename ...videoStreamFragment } trackingMetadata(navigationSection: \$navigationSection) { __typename ...videoPlaybackTrackingDataFragment } }  fragment videoTypeEpisodeFragment on VideoTypeEpisodeData { episodeType episodeNumber series { id title } playbackData { __typename ...playbackDataVideoFragment } shortCode }  fragment videoTypeMovieFragment on VideoTypeMovieData { playbackData { __typename ...playbackDataVideoFragment } }  fragment videoTypeExtraFragment on VideoTypeExtraData { extraType playbackData { __typename ...playbackDataVideoFragment } parents { id title } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment videoContentFragment on VideoContent { id dateModified dateReleased copyrightYear withinPublishWindow vodAvailability { isBlocked reason } publishWindow { endDate startDate } contentUsage { userDownloadable } ratings { ratingSourceLink ratingSubValues ratingValue } language title description headline keywords genres contributors { name roles } copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } contentVertical videoType videoTypeData { __typename ... on VideoTypeSeriesData { __typename ...videoTypeSeriesFragment } ... on VideoTypeEpisodeData { __typename ...videoTypeEpisodeFragment } ... on VideoTypeMovieData { __typename ...videoTypeMovieFragment } ... on VideoTypeExtraData { __typename ...videoTypeExtraFragment } } badges detailPageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }"
    }
}
