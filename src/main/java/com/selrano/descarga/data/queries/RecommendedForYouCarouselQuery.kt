/*
 * Defines one GraphQL query that fetches a page of recommended-for-you carousel items, written
 * against the Apollo Kotlin runtime. The query's three variables are written to JSON by the
 * variables adapter, and the reply is read by the response adapter into the nested data classes
 * below. Those classes mirror the selection set in OPERATION_DOCUMENT: a root field, then edges,
 * each with a node, then image, video and page-info objects. rootField gives Apollo the same
 * selections in compiled form.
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
import com.selrano.descarga.data.queries.adapter.RecommendedForYouCarouselQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.RecommendedForYouCarouselQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.RecommendedForYouCarouselQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * The constructor properties are the operation variables. As a data class, two queries with equal
 * variables compare equal. uiModuleId is sent as the carouselId argument, and navigationSection is
 * used only inside the playback fragment's trackingMetadata field.
 */
data class RecommendedForYouCarouselQuery(
  val uiModuleId: String,
  val pagination: PaginationParams,
  val navigationSection: TrackingNavigationSectionInput,
) : Query<RecommendedForYouCarouselQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The adapter writes the fields under the names the document declares ($uiModuleId, $pagination,
   * $navigationSection), so renaming a property alone does not change the JSON keys.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RecommendedForYouCarouselQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = RecommendedForYouCarouselQuery_ResponseAdapter.Data.obj()

  /**
   * The schema's Query type is fully qualified because the name Query here refers to the imported
   * Apollo interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  )
  .selections(RecommendedForYouCarouselQuerySelections.__root)
  .build()

  data class Data(
    val recommendedForYouCarouselContents: RecommendedForYouCarouselContents,
  ) : Query.Data

  /**
   * Within one page, edges, totalCount and pageInfo are required, and only
   * recommendationEngineString may be absent.
   */
  data class RecommendedForYouCarouselContents(
    val edgesId: String,
    val totalCount: Int,
    val edges: List<Edge>,
    val recommendationEngineString: String?,
    val pageInfo: PageInfo,
  )

  /**
   * An edge always carries its cursor, but its node may be null, so consumers must handle an edge
   * with no content.
   */
  data class Edge(
    val cursor: String,
    val node: Node?,
  )

  /**
   * Every field is nullable. The document selects heroImage twice with identical sub-selections,
   * and GraphQL field merging turns those into this single property.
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
   * This wrapper shape repeats in LogoImage, Video, Image and PageInfo: the concrete __typename
   * sits beside a Fragments holder, and the actual fields live in the shared fragment class.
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

  data class PageInfo(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val pageInfoFragment: PageInfoFragment,
    )
  }

  companion object {
    /**
     * Apollo exposes this value through id(). It is kept as an opaque constant and is not derived
     * anywhere in this file.
     */
    const val OPERATION_ID: String =
        "136ff542e1616dc2d552071c8b2cca8f2e9839e7e356d04bfc0eb58ffd088be2"

    /**
     * This must equal the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String =
        "RecommendedForYouCarousel"

    /**
     * The text includes every fragment that is reached, directly or through videoAssetFragment,
     * because a GraphQL document must define each fragment it spreads. The \$ and ${'$'} forms
     * both produce a literal dollar sign. The selections, adapters and data classes mirror this
     * text, so a change here needs matching changes in those places.
     */
    val OPERATION_DOCUMENT: String
      get() = "query RecommendedForYouCarousel(\$uiModuleId: ID!, \$pagination: PaginationParams!, \$navigationSection: TrackingNavigationSectionInput!) { recommendedForYouCarouselContents(carouselId: \$uiModuleId, pagination: \$pagination) { edgesId totalCount edges { cursor node { clickTrackingJson title heroImage { __typename ...imageAssetFragment } logoImage { __typename ...imageAssetFragment } video { __typename ...videoAssetFragment } image { __typename ...imageAssetFragment } heroImage { __typename ...imageAssetFragment } } } recommendationEngineString pageInfo { __typename ...pageInfoFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment playbackDataVideoFragment on VideoPlaybackData { streamMetadata { duration introStartPosition introEndPosition outroStartPosition outroSkippable introSkippable } stream { __typename ...videoStreamFragment } trackingMetadata(navigationSection: ${'$'}navigationSection) { __typename ...videoPlaybackTrackingDataFragment } }  fragment videoTypeExtraFragment on VideoTypeExtraData { extraType playbackData { __typename ...playbackDataVideoFragment } parents { id title } }  fragment videoTypeSeriesSmallFragment on VideoTypeSeriesData { seasonsCount episodesCount seriesSubType hasReverseOrder }  fragment videoTypeEpisodeFragment on VideoTypeEpisodeData { episodeType episodeNumber series { id title } playbackData { __typename ...playbackDataVideoFragment } shortCode }  fragment videoTypeMovieFragment on VideoTypeMovieData { playbackData { __typename ...playbackDataVideoFragment } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment videoAssetFragment on VideoContent { id dateModified dateReleased copyrightYear publishWindow { endDate startDate } vodAvailability { isBlocked reason } contentUsage { userDownloadable } ratings { ratingValue ratingSubValues ratingSourceLink } language title description headline keywords copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } videoType videoTypeData { __typename ... on VideoTypeExtraData { __typename ...videoTypeExtraFragment } ... on VideoTypeSeriesData { __typename ...videoTypeSeriesSmallFragment } ... on VideoTypeEpisodeData { __typename ...videoTypeEpisodeFragment } ... on VideoTypeMovieData { __typename ...videoTypeMovieFragment } } genres badges detailPageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"
  }
}
