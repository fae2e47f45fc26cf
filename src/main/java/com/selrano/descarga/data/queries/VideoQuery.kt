package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.VideoContentFragment
import com.selrano.descarga.data.queries.adapter.VideoQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.VideoQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.VideoQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * Reads one video by id with its full content fragment; navigationSection and seasonPagination are
 * used inside that fragment (tracking metadata and the seasons connection).
 */
data class VideoQuery(
    val videoByIdId: String,
    val navigationSection: TrackingNavigationSectionInput,
    val seasonPagination: PaginationParams,
) : Query<VideoQuery.Data> {
  /**
   * As a data class, two VideoQuery instances are equal only when all three variables match,
   * unlike the variable-free UserSubscriptionQuery.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes videoByIdId, navigationSection and seasonPagination. Each name must match a variable
    // declared in the document, since a required variable left unset fails validation on the
    // server.
    VideoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = VideoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  )
      .selections(VideoQuerySelections.__root)
      .build()

  /**
   * Nullable: when the response has no video for the id, Data holds null here, and callers must
   * handle that case.
   */
  data class Data(
    val videoById: VideoById?,
  ) : Query.Data

  /**
   * __typename is selected next to the fragment spread, and the content fields sit under
   * fragments, not on VideoById itself.
   */
  data class VideoById(
    val __typename: String,
    val fragments: Fragments,
  ) {
    /**
     * Non-null, so a parsed VideoById always carries the fragment; read content through
     * fragments.videoContentFragment.
     */
    data class Fragments(
      val videoContentFragment: VideoContentFragment,
    )
  }

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT exactly as written below; it must change with the document.
     */
    const val OPERATION_ID: String =
        "af8479e004aa825907aa6f57812cbc7ce906de7adda2cfba1d4e92357f3711fa"

    /**
     * ${'$'} emits a literal dollar sign, because a bare $ starts a Kotlin string template. The
     * double spaces between fragments are part of the text that OPERATION_ID hashes.
     * seasonPagination feeds both seasonsConnection and each season's episodesConnection. If it
     * limits pages to 10, the response can hold up to 10 seasons with up to 10 episodes each, so
     * 100 episode nodes. navigationSection reaches only trackingMetadata inside playback data.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query Video(${'$'}videoByIdId: ID!, ${'$'}navigationSection: TrackingNavigationSectionInput!, " +
        "${'$'}seasonPagination: PaginationParams!) { videoById(id: ${'$'}videoByIdId) { __typename " +
        "...videoContentFragment } }  fragment imageAssetFragment on ImageAsset { link imageRole }  " +
        "fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor " +
        "}  fragment seasonContentFragment on Season { id title yearReleased " +
        "episodesConnection(pagination: ${'$'}seasonPagination) { totalCount edges { node { id } cursor " +
        "} pageInfo { __typename ...pageInfoFragment } } }  fragment videoTypeSeriesFragment on " +
        "VideoTypeSeriesData { seasonsConnection(pagination: ${'$'}seasonPagination) { totalCount edges " +
        "{ node { __typename ...seasonContentFragment } cursor } pageInfo { __typename " +
        "...pageInfoFragment } } seasonsCount episodesCount seriesSubType hasReverseOrder }  " +
        "fragment videoStreamFragment on VideoStream { mcpId }  fragment " +
        "videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { " +
        "adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson " +
        "}  fragment playbackDataVideoFragment on VideoPlaybackData { streamMetadata { duration " +
        "introStartPosition introEndPosition outroStartPosition outroSkippable introSkippable } " +
        "stream { __typename ...videoStreamFragment } trackingMetadata(navigationSection: " +
        "${'$'}navigationSection) { __typename ...videoPlaybackTrackingDataFragment } }  fragment " +
        "videoTypeEpisodeFragment on VideoTypeEpisodeData { episodeType episodeNumber series { id " +
        "title } playbackData { __typename ...playbackDataVideoFragment } shortCode }  fragment " +
        "videoTypeMovieFragment on VideoTypeMovieData { playbackData { __typename " +
        "...playbackDataVideoFragment } }  fragment videoTypeExtraFragment on VideoTypeExtraData { " +
        "extraType playbackData { __typename ...playbackDataVideoFragment } parents { id title } }  " +
        "fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key " +
        "value } }  fragment videoContentFragment on VideoContent { id dateModified dateReleased " +
        "copyrightYear withinPublishWindow vodAvailability { isBlocked reason } publishWindow { " +
        "endDate startDate } contentUsage { userDownloadable } ratings { ratingSourceLink " +
        "ratingSubValues ratingValue } language title description headline keywords genres " +
        "contributors { name roles } copyrightNotice copyrightOwners { name } supplier { name } " +
        "imageAssets { __typename ...imageAssetFragment } contentVertical videoType videoTypeData { " +
        "__typename ... on VideoTypeSeriesData { __typename ...videoTypeSeriesFragment } ... on " +
        "VideoTypeEpisodeData { __typename ...videoTypeEpisodeFragment } ... on VideoTypeMovieData " +
        "{ __typename ...videoTypeMovieFragment } ... on VideoTypeExtraData { __typename " +
        "...videoTypeExtraFragment } } badges detailPageAnalyticsMetadata { __typename " +
        "...analyticsTrackingMetadataFragment } }"

    /**
     * Must equal the name that follows "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "Video"
  }
}
