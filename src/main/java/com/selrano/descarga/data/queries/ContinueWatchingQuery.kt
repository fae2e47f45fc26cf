/*
 * Defines one GraphQL read operation for the Apollo Kotlin client: it holds the operation's five
 * variables and exposes its fixed text, name and identifier. Variable writing and response parsing
 * are handed to separate generated adapter objects. The nested data classes mirror the response
 * shape, and each fragment spread is held in a Fragments holder beside its __typename. A caller
 * writes the variables with serializeVariables, sends the operation, then reads the reply through
 * adapter() into Data.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.VideoContentFragment
import com.selrano.descarga.data.queries.adapter.ContinueWatchingQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.ContinueWatchingQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.ContinueWatchingQuerySelections
import com.selrano.descarga.data.type.ContinueWatchingContentPosition
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * Each property is one query variable. navigationSection and seasonPagination are not arguments of
 * the top-level field; fragments nested in the document use them (trackingMetadata,
 * seasonsConnection, episodesConnection), so they still shape the reply.
 */
data class ContinueWatchingQuery(
    val continueWatchingCarouselContentsCarouselId: String,
    val continueWatchingCarouselContentsPagination: PaginationParams,
    val anonResultsOverride: Optional<List<ContinueWatchingContentPosition>?> = Optional.Absent,
    val navigationSection: TrackingNavigationSectionInput,
    val seasonPagination: PaginationParams
) : Query<ContinueWatchingQuery.Data> {
  /**
   * Returns the constant identifier, so every instance reports the same id whatever its variables
   * hold.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The adapter writes this instance's property values as the variables JSON object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = ContinueWatchingQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = ContinueWatchingQuery_ResponseAdapter.Data.obj()

  /**
   * The selection tree is rooted at a field named "data" of the schema's Query type. Its children
   * come from the generated selections rather than from the document string, so both must describe
   * the same fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  )
      .selections(ContinueWatchingQuerySelections.__root)
      .build()

  /**
   * The field is nullable, so a null in the reply gives Data with a null value rather than a parse
   * failure.
   */
  data class Data(
    val continueWatchingCarouselContents: ContinueWatchingCarouselContents?,
  ) : Query.Data

  /**
   * totalCount is its own server field, so it need not equal edges.size when only one page is
   * requested through the pagination variable.
   */
  data class ContinueWatchingCarouselContents(
    val edges: List<Edge>,
    val pageInfo: PageInfo,
    val totalCount: Int,
  )

  /**
   * The fragment holder is non-null, so every parsed PageInfo carries a full PageInfoFragment.
   */
  data class PageInfo(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val pageInfoFragment: PageInfoFragment,
    )
  }

  /**
   * cursor is non-null even when node is null, so paging can continue past an empty edge.
   */
  data class Edge(
    val node: Node?,
    val cursor: String,
  )

  /**
   * clickTrackingJson is typed Any?, so callers must check its runtime type before use.
   */
  data class Node(
    val clickTrackingJson: Any?,
    val progressPercentage: Int,
    val video: Video?,
    val image: Image?,
  )

  data class Video(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val videoContentFragment: VideoContentFragment,
    )
  }

  data class Image(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment,
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "8e0cd16c8026fd53aaf03a10033da8eceb931a1f8269d652168a7a3d9359228f"

    /**
     * A getter rather than a stored value, so the string is built on each access. The backslash
     * before each dollar sign stops Kotlin from interpolating the GraphQL variable names. Every
     * fragment reached from the selection, even through nesting, is spelled out after the query
     * body.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query ContinueWatchingQuery(\$continueWatchingCarouselContentsCarouselId: ID!, \$continueWatchingCarouselContentsPagination: PaginationParams!, \$anonResultsOverride: [ContinueWatchingContentPosition!], \$navigationSection: TrackingNavigationSectionInput!, \$seasonPagination: PaginationParams!) { continueWatchingCarouselContents(carouselId: \$continueWatchingCarouselContentsCarouselId, pagination: \$continueWatchingCarouselContentsPagination, anonResultsOverride: \$anonResultsOverride) { edges { node { clickTrackingJson progressPercentage video { __typename ...videoContentFragment } image { __typename ...imageAssetFragment } } cursor } pageInfo { __typename ...pageInfoFragment } totalCount } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }  fragment seasonContentFragment on Season { id title yearReleased episodesConnection(pagination: \$seasonPagination) { totalCount edges { node { id } cursor } pageInfo { __typename ...pageInfoFragment } } }  fragment videoTypeSeriesFragment on VideoTypeSeriesData { seasonsConnection(pagination: \$seasonPagination) { totalCount edges { node { __typename ...seasonContentFragment } cursor } pageInfo { __typename ...pageInfoFragment } } seasonsCount episodesCount seriesSubType hasReverseOrder }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment playbackDataVideoFragment on VideoPlaybackData { streamMetadata { duration introStartPosition introEndPosition outroStartPosition outroSkippable introSkippable } stream { __typename ...videoStreamFragment } trackingMetadata(navigationSection: \$navigationSection) { __typename ...videoPlaybackTrackingDataFragment } }  fragment videoTypeEpisodeFragment on VideoTypeEpisodeData { episodeType episodeNumber series { id title } playbackData { __typename ...playbackDataVideoFragment } shortCode }  fragment videoTypeMovieFragment on VideoTypeMovieData { playbackData { __typename ...playbackDataVideoFragment } }  fragment videoTypeExtraFragment on VideoTypeExtraData { extraType playbackData { __typename ...playbackDataVideoFragment } parents { id title } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment videoContentFragment on VideoContent { id dateModified dateReleased copyrightYear withinPublishWindow vodAvailability { isBlocked reason } publishWindow { endDate startDate } contentUsage { userDownloadable } ratings { ratingSourceLink ratingSubValues ratingValue } language title description headline keywords genres contributors { name roles } copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } contentVertical videoType videoTypeData { __typename ... on VideoTypeSeriesData { __typename ...videoTypeSeriesFragment } ... on VideoTypeEpisodeData { __typename ...videoTypeEpisodeFragment } ... on VideoTypeMovieData { __typename ...videoTypeMovieFragment } ... on VideoTypeExtraData { __typename ...videoTypeExtraFragment } } badges detailPageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }"

    /**
     * Must match the operation name written at the start of OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "ContinueWatchingQuery"
  }
}
