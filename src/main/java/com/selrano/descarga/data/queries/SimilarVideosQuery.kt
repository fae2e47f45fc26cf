/*
 * Defines one GraphQL query for an Apollo client that fetches a list of videos similar to a given
 * video, each returned as a full video asset fragment. The client reads the operation's id, name
 * and text from the companion constants. It writes the three constructor values as variables
 * through the variables adapter and parses the reply into Data through the response adapter.
 * rootField supplies the selection tree Apollo's normalized cache walks for this response.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.VideoAssetFragment
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * Instances are immutable variable sets, so two queries with equal videoId, count and
 * navigationSection compare equal as data classes. navigationSection is not an argument to
 * similarVideos itself. It is consumed inside the fragments by trackingMetadata, so it must still
 * be supplied.
 */
@Suppress("unused")
data class SimilarVideosQuery(
    val videoId: String,
    val count: Int,
    val navigationSection: TrackingNavigationSectionInput,
) : Query<SimilarVideosQuery.Data> {
    /**
     * Root of the parsed response, holding a non-null list of similar videos.
     */
    data class Data(
        val similarVideos: List<SimilarVideo>,
    ) : Query.Data

    /**
     * Each item keeps its concrete GraphQL type name alongside the fragment data parsed from the
     * same JSON object.
     */
    data class SimilarVideo(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val videoAssetFragment: VideoAssetFragment,
        )
    }

    companion object {
        /**
         * Fixed identifier that id() reports for this operation, kept as a constant next to the
         * document text.
         */
        const val OPERATION_ID: String =
            "881b55f3a90404616c6fcebb163e6da29f8b5176ce9926b44a2e51366c8183c2"
        const val OPERATION_NAME: String = "SimilarVideosQuery"
        /**
         * Holds the full query text, including every fragment it depends on transitively. Its
         * declared variable names must match the keys the variables adapter writes. The ${'$'}
         * form yields a literal dollar sign, so Kotlin does not treat $videoId as string
         * interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() = "query SimilarVideosQuery(${'$'}videoId: ID!, ${'$'}count: Int!, ${'$'}navigationSection: TrackingNavigationSectionInput!) { similarVideos(videoId: ${'$'}videoId, count: ${'$'}count) { __typename ...videoAssetFragment } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment playbackDataVideoFragment on VideoPlaybackData { streamMetadata { duration introStartPosition introEndPosition outroStartPosition outroSkippable introSkippable } stream { __typename ...videoStreamFragment } trackingMetadata(navigationSection: ${'$'}navigationSection) { __typename ...videoPlaybackTrackingDataFragment } }  fragment videoTypeExtraFragment on VideoTypeExtraData { extraType playbackData { __typename ...playbackDataVideoFragment } parents { id title } }  fragment videoTypeSeriesSmallFragment on VideoTypeSeriesData { seasonsCount episodesCount seriesSubType hasReverseOrder }  fragment videoTypeEpisodeFragment on VideoTypeEpisodeData { episodeType episodeNumber series { id title } playbackData { __typename ...playbackDataVideoFragment } shortCode }  fragment videoTypeMovieFragment on VideoTypeMovieData { playbackData { __typename ...playbackDataVideoFragment } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment videoAssetFragment on VideoContent { id dateModified dateReleased copyrightYear publishWindow { endDate startDate } vodAvailability { isBlocked reason } contentUsage { userDownloadable } ratings { ratingValue ratingSubValues ratingSourceLink } language title description headline keywords copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } videoType videoTypeData { __typename ... on VideoTypeExtraData { __typename ...videoTypeExtraFragment } ... on VideoTypeSeriesData { __typename ...videoTypeSeriesSmallFragment } ... on VideoTypeEpisodeData { __typename ...videoTypeEpisodeFragment } ... on VideoTypeMovieData { __typename ...videoTypeMovieFragment } } genres badges detailPageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }"
    }

    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME
    /**
     * Writes videoId, count and navigationSection into the JSON variables object via the generated
     * adapter, passing this query as the value.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = com.selrano.descarga.data.queries.adapter.SimilarVideosQuery_VariablesAdapter.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this,
    )

    /**
     * obj() wraps the generated Data adapter so it reads the response's data object.
     */
    override fun adapter(): Adapter<Data> =
        com.selrano.descarga.data.queries.adapter.SimilarVideosQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the root "data" field of type Query with the generated selections. Apollo's
     * normalized cache walks these selections to map this response onto records.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Query.type,
    ).selections(
        selections = com.selrano.descarga.data.queries.selections.SimilarVideosQuerySelections.__root,
    ).build()
}
