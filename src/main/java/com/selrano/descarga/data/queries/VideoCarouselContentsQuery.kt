/*
 * Fetches one page of a video carousel's items through GraphQL and models the reply as nested
 * immutable data classes. The three constructor values are written out as request variables by the
 * variables adapter. The response adapter reads the JSON reply into Data, which holds edges, nodes
 * and page info. Every image, video and page-info object keeps its __typename next to a Fragments
 * holder that carries the shared fragment model. rootField exposes the same selection tree in
 * compiled form, starting from the root Query type.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.VideoAssetFragment
import com.selrano.descarga.data.queries.adapter.VideoCarouselContentsQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.VideoCarouselContentsQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.VideoCarouselContentsQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * Only carouselId and pagination are passed to the videoCarouselContents field. navigationSection
 * is consumed deeper, as the argument of trackingMetadata inside playbackDataVideoFragment, which
 * videoAssetFragment reaches for extra, episode and movie data.
 */
data class VideoCarouselContentsQuery(
  val carouselId: String,
  val pagination: PaginationParams,
  val navigationSection: TrackingNavigationSectionInput,
) : Query<VideoCarouselContentsQuery.Data> {
  /**
   * The value is null when the server answers the videoCarouselContents field with null, so
   * callers must handle a missing carousel.
   */
  data class Data(
    val videoCarouselContents: VideoCarouselContents?,
  ) : Query.Data

  /**
   * edges and pageInfo are never null. An empty page arrives as an empty list, not as null.
   */
  data class VideoCarouselContents(
    val totalCount: Int,
    val edges: List<Edge>,
    val pageInfo: PageInfo,
  )

  /**
   * cursor is always present even when node is null, so a position can still be recorded for an
   * item that failed to resolve.
   */
  data class Edge(
    val node: Node?,
    val cursor: String,
  )

  /**
   * Every field is nullable, so a node may carry any mix of title, images and video. heroImage is
   * selected twice in the document; GraphQL merges identical selections, so it maps to one
   * property. clickTrackingJson is typed Any?, so callers must check its runtime type before use.
   */
  data class Node(
    val clickTrackingJson: Any?,
    val title: String?,
    val heroImage: HeroImage?,
    val logoImage: LogoImage?,
    val video: Video?,
    val image: Image?,
  )

  /**
   * The fragment data sits under fragments instead of being flattened, so ImageAssetFragment can
   * be reused by other queries selecting the same fragment.
   */
  data class HeroImage(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment,
    )
  }

  data class LogoImage(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment,
    )
  }

  /**
   * The video fragment is the large branch of the reply: dates, ratings, images and polymorphic
   * videoTypeData.
   */
  data class Video(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val videoAssetFragment: VideoAssetFragment,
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

  /**
   * pageInfoFragment supplies hasNextPage and endCursor, which a caller can feed back through
   * pagination to request the following page.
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
   * The returned text holds the operation plus the definition of every fragment it uses, directly
   * or nested.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Writes carouselId, pagination and navigationSection as a JSON object, delegating each field to
   * the generated adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    VideoCarouselContentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field adapter so Data is read from and written to a JSON object.
   */
  override fun adapter(): Adapter<Data> = VideoCarouselContentsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query, giving callers the compiled
   * selections to walk the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  )
  .selections(VideoCarouselContentsQuerySelections.__root)
  .build()

  companion object {
    // Returned by id() as the identifier of this operation.
    const val OPERATION_ID: String = "b45c12ad7179741f9e6a48b4c8f7e9f0820fcb53f0da70e4fa6a6e93540cebb0"

    // ${'$'} inserts a literal dollar sign so the GraphQL variable names are not treated as Kotlin
    // string templates.
    val OPERATION_DOCUMENT: String =
        "query VideoCarouselContentsQuery(${'$'}carouselId: ID!, ${'$'}pagination: PaginationParams!, ${'$'}navigationSection: TrackingNavigationSectionInput!) { videoCarouselContents(carouselId: ${'$'}carouselId, pagination: ${'$'}pagination) { totalCount edges { node { clickTrackingJson title heroImage { __typename ...imageAssetFragment } logoImage { __typename ...imageAssetFragment } video { __typename ...videoAssetFragment } image { __typename ...imageAssetFragment } heroImage { __typename ...imageAssetFragment } } cursor } pageInfo { __typename ...pageInfoFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment playbackDataVideoFragment on VideoPlaybackData { streamMetadata { duration introStartPosition introEndPosition outroStartPosition outroSkippable introSkippable } stream { __typename ...videoStreamFragment } trackingMetadata(navigationSection: ${'$'}navigationSection) { __typename ...videoPlaybackTrackingDataFragment } }  fragment videoTypeExtraFragment on VideoTypeExtraData { extraType playbackData { __typename ...playbackDataVideoFragment } parents { id title } }  fragment videoTypeSeriesSmallFragment on VideoTypeSeriesData { seasonsCount episodesCount seriesSubType hasReverseOrder }  fragment videoTypeEpisodeFragment on VideoTypeEpisodeData { episodeType episodeNumber series { id title } playbackData { __typename ...playbackDataVideoFragment } shortCode }  fragment videoTypeMovieFragment on VideoTypeMovieData { playbackData { __typename ...playbackDataVideoFragment } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment videoAssetFragment on VideoContent { id dateModified dateReleased copyrightYear publishWindow { endDate startDate } vodAvailability { isBlocked reason } contentUsage { userDownloadable } ratings { ratingValue ratingSubValues ratingSourceLink } language title description headline keywords copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } videoType videoTypeData { __typename ... on VideoTypeExtraData { __typename ...videoTypeExtraFragment } ... on VideoTypeSeriesData { __typename ...videoTypeSeriesSmallFragment } ... on VideoTypeEpisodeData { __typename ...videoTypeEpisodeFragment } ... on VideoTypeMovieData { __typename ...videoTypeMovieFragment } } genres badges detailPageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"

    // Must match the operation name in OPERATION_DOCUMENT, since name() returns it for this query.
    const val OPERATION_NAME: String = "VideoCarouselContentsQuery"
  }
}
