package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.VideoContentFragment
import com.selrano.descarga.data.queries.adapter.ProfileCurrentEpisodeBySeriesIdsQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.ProfileCurrentEpisodeBySeriesIdsQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.ProfileCurrentEpisodeBySeriesIdsQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * Fetches the current episode for each series id. One seasonPagination value limits both the
 * seasons list and each season's episode list. For example, a page size of 5 returns up to 5
 * seasons with up to 5 episode ids each.
 */
data class ProfileCurrentEpisodeBySeriesIdsQuery(
    /**
     * Series ids to retrieve the current episodes
     */
    val ids: List<String>,
    /**
     * Navigation section passed to the tracking metadata of the playback data
     */
    val navigationSection: TrackingNavigationSectionInput,
    /**
     * Seasons pagination param
     */
    val seasonPagination: PaginationParams
) : Query<ProfileCurrentEpisodeBySeriesIdsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * All three variables are non-null in the document, so the adapter writes every one. Only ids
   * feeds the root field. seasonPagination reaches the nested seasonsConnection and
   * episodesConnection, and navigationSection reaches trackingMetadata inside each playback block.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProfileCurrentEpisodeBySeriesIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response is parsed by a fixed adapter that mirrors the selection set in
   * OPERATION_DOCUMENT. Adding or removing a field in the document without changing Data, Video
   * and the adapter makes parsing fail or drop the field.
   */
  override fun adapter(): Adapter<Data> = ProfileCurrentEpisodeBySeriesIdsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field reuses the prebuilt selection tree, so cache normalization sees the same fields
   * the document asks for. The two must be kept in step.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.selrano.descarga.data.type.Query.type
  ).selections(selections = ProfileCurrentEpisodeBySeriesIdsQuerySelections.__root).build()

  /**
   * The list and its items are non-null, matching the schema's non-null result. A series with no
   * current episode can only be left out of the list, so a caller cannot assume one entry per
   * requested id or that entries follow the order of ids.
   */
  data class Data(
    val profileCurrentEpisodeBySeriesIds: List<ProfileCurrentEpisodeBySeriesId>
  ) : Query.Data

  data class ProfileCurrentEpisodeBySeriesId(
    val seriesId: String,
    val video: Video
  )

  /**
   * __typename is read first so the shared fragment can be matched against the concrete type. The
   * fragment then branches on videoTypeData into series, episode, movie or extra fields.
   */
  data class Video(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val videoContentFragment: VideoContentFragment
    )
  }

  companion object {
    /**
     * Sent as the operation id, so it has to match the server's registered copy of
     * OPERATION_DOCUMENT. Any edit to the document text or its fragments needs a new id; otherwise
     * the server may resolve a different query than the one the response adapter expects.
     */
    const val OPERATION_ID: String =
        "5ebe291b4896f24dad25e86d382217be4709c1454f544c36c93d108f5b599c4a"

    /**
     * GraphQL query operation name:
     * ProfileCurrentEpisodeBySeriesIds
     *
     * GraphQL query document:
     * query ProfileCurrentEpisodeBySeriesIds($ids: [ID!]!, $navigationSection: TrackingNavigationSectionInput!, $seasonPagination: PaginationParams!) { profileCurrentEpisodeBySeriesIds(ids: $ids) { seriesId video { __typename ...videoContentFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }  fragment seasonContentFragment on Season { id title yearReleased episodesConnection(pagination: $seasonPagination) { totalCount edges { node { id } cursor } pageInfo { __typename ...pageInfoFragment } } }  fragment videoTypeSeriesFragment on VideoTypeSeriesData { seasonsConnection(pagination: $seasonPagination) { totalCount edges { node { __typename ...seasonContentFragment } cursor } pageInfo { __typename ...pageInfoFragment } } seasonsCount episodesCount seriesSubType hasReverseOrder }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment playbackDataVideoFragment on VideoPlaybackData { streamMetadata { duration introStartPosition introEndPosition outroStartPosition outroSkippable introSkippable } stream { __typename ...videoStreamFragment } trackingMetadata(navigationSection: $navigationSection) { __typename ...videoPlaybackTrackingDataFragment } }  fragment videoTypeEpisodeFragment on VideoTypeEpisodeData { episodeType episodeNumber series { id title } playbackData { __typename ...playbackDataVideoFragment } shortCode }  fragment videoTypeMovieFragment on VideoTypeMovieData { playbackData { __typename ...playbackDataVideoFragment } }  fragment videoTypeExtraFragment on VideoTypeExtraData { extraType playbackData { __typename ...playbackDataVideoFragment } parents { id title } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment videoContentFragment on VideoContent { id dateModified dateReleased copyrightYear withinPublishWindow vodAvailability { isBlocked reason } publishWindow { endDate startDate } contentUsage { userDownloadable } ratings { ratingSourceLink ratingSubValues ratingValue } language title description headline keywords genres contributors { name roles } copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } contentVertical videoType videoTypeData { __typename ... on VideoTypeSeriesData { __typename ...videoTypeSeriesFragment } ... on VideoTypeEpisodeData { __typename ...videoTypeEpisodeFragment } ... on VideoTypeMovieData { __typename ...videoTypeMovieFragment } ... on VideoTypeExtraData { __typename ...videoTypeExtraFragment } } badges detailPageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProfileCurrentEpisodeBySeriesIds(${'$'}ids: [ID!]!, ${'$'}navigationSection: TrackingNavigationSectionInput!, ${'$'}seasonPagination: PaginationParams!) { profileCurrentEpisodeBySeriesIds(ids: ${'$'}ids) { seriesId video { __typename ...videoContentFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }  fragment seasonContentFragment on Season { id title yearReleased episodesConnection(pagination: ${'$'}seasonPagination) { totalCount edges { node { id } cursor } pageInfo { __typename ...pageInfoFragment } } }  fragment videoTypeSeriesFragment on VideoTypeSeriesData { seasonsConnection(pagination: ${'$'}seasonPagination) { totalCount edges { node { __typename ...seasonContentFragment } cursor } pageInfo { __typename ...pageInfoFragment } } seasonsCount episodesCount seriesSubType hasReverseOrder }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment playbackDataVideoFragment on VideoPlaybackData { streamMetadata { duration introStartPosition introEndPosition outroStartPosition outroSkippable introSkippable } stream { __typename ...videoStreamFragment } trackingMetadata(navigationSection: ${'$'}navigationSection) { __typename ...videoPlaybackTrackingDataFragment } }  fragment videoTypeEpisodeFragment on VideoTypeEpisodeData { episodeType episodeNumber series { id title } playbackData { __typename ...playbackDataVideoFragment } shortCode }  fragment videoTypeMovieFragment on VideoTypeMovieData { playbackData { __typename ...playbackDataVideoFragment } }  fragment videoTypeExtraFragment on VideoTypeExtraData { extraType playbackData { __typename ...playbackDataVideoFragment } parents { id title } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment videoContentFragment on VideoContent { id dateModified dateReleased copyrightYear withinPublishWindow vodAvailability { isBlocked reason } publishWindow { endDate startDate } contentUsage { userDownloadable } ratings { ratingSourceLink ratingSubValues ratingValue } language title description headline keywords genres contributors { name roles } copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } contentVertical videoType videoTypeData { __typename ... on VideoTypeSeriesData { __typename ...videoTypeSeriesFragment } ... on VideoTypeEpisodeData { __typename ...videoTypeEpisodeFragment } ... on VideoTypeMovieData { __typename ...videoTypeMovieFragment } ... on VideoTypeExtraData { __typename ...videoTypeExtraFragment } } badges detailPageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }"

    /**
     * Must equal the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "ProfileCurrentEpisodeBySeriesIds"
  }
}
