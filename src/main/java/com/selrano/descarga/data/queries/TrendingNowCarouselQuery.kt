/*
 * Defines a GraphQL query that fetches one page of a carousel's trending items and models the
 * response as nested data classes. A query instance carries three variables: serializeVariables
 * passes them to the variables adapter, and adapter() and rootField() let the Apollo runtime read
 * the JSON response into Data through the response adapter and the root selections. The operation
 * is identified by a fixed id, a name and a document string that contains every fragment its
 * selections reach. Each media or paging field pairs its __typename with a Fragments holder for
 * the shared fragment class.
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
import com.selrano.descarga.data.queries.adapter.TrendingNowCarouselQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.TrendingNowCarouselQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.TrendingNowCarouselQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * The three properties are the operation's variables. navigationSection is not an argument of
 * trendingNowCarouselContents; in the document it is only passed to trackingMetadata inside
 * playbackDataVideoFragment.
 */
data class TrendingNowCarouselQuery(
 val carouselId: String,
 val pagination: PaginationParams,
 val navigationSection: TrackingNavigationSectionInput
) : Query<TrendingNowCarouselQuery.Data> {
  /**
   * Apollo can send this hash in place of the full document when persisted queries are used, so
   * the hash must match the document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes carouselId, pagination and navigationSection from this instance as the JSON variables
   * object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = TrendingNowCarouselQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the response adapter so that it reads a JSON object and builds Data from its
   * fields.
   */
  override fun adapter(): Adapter<Data> = TrendingNowCarouselQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response tree as a root field named "data" of the schema's Query type, with the
   * root selections beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
  type = com.selrano.descarga.data.type.Query.type
  )
  .selections(TrendingNowCarouselQuerySelections.__root)
  .build()

  data class Data(
   val trendingNowCarouselContents: TrendingNowCarouselContents
  ) : Query.Data

  /**
   * One page of results. totalCount is not tied to the page, so edges can hold fewer items than
   * totalCount. Only recommendationEngineString may be null.
   */
  data class TrendingNowCarouselContents(
   val edgesId: String,
   val totalCount: Int,
   val edges: List<Edge>,
   val recommendationEngineString: String?,
   val pageInfo: PageInfo
  )

  /**
   * Every edge carries a cursor, but its node can be null, so code reading edges has to skip or
   * handle empty nodes.
   */
  data class Edge(
   val cursor: String,
   val node: Node?
  )

  /**
   * Every field here is nullable, so an item may carry any mix of title, images and video.
   * clickTrackingJson is typed Any? and is passed through in whatever form the adapter builds.
   */
  data class Node(
   val clickTrackingJson: Any?,
   val title: String?,
   val heroImage: HeroImage?,
   val logoImage: LogoImage?,
   val video: Video?,
   val image: Image?
  )

  /**
   * The document selects heroImage twice in node with identical sub-selections. GraphQL merges the
   * two, so only one HeroImage value exists.
   */
  data class HeroImage(
   val __typename: String,
   val fragments: Fragments
  ) {
    data class Fragments(
     val imageAssetFragment: ImageAssetFragment
    )
  }

  data class LogoImage(
   val __typename: String,
   val fragments: Fragments
  ) {
    data class Fragments(
     val imageAssetFragment: ImageAssetFragment
    )
  }

  data class Video(
   val __typename: String,
   val fragments: Fragments
  ) {
    data class Fragments(
     val videoAssetFragment: VideoAssetFragment
    )
  }

  data class Image(
   val __typename: String,
   val fragments: Fragments
  ) {
    data class Fragments(
     val imageAssetFragment: ImageAssetFragment
    )
  }

  /**
   * Page info for pagination
   */
  data class PageInfo(
   val __typename: String,
   val fragments: Fragments
  ) {
    data class Fragments(
     val pageInfoFragment: PageInfoFragment
    )
  }

  companion object {
    /**
     * This id has to change together with OPERATION_DOCUMENT. Editing the query text without a new
     * id would make the server resolve a different operation.
     */
    const val OPERATION_ID: String =
        "46e38cf799054f6b1b3337f21229d0f41e634f01c53c5d046537ce0526c6214b"

    /**
     * The getter returns the same literal on every read. It must contain every fragment spread
     * that the selections use, including the nested video and playback fragments.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query TrendingNowCarousel(${'$'}carouselId: ID!, ${'$'}pagination: PaginationParams!, ${'$'}navigationSection: TrackingNavigationSectionInput!) { trendingNowCarouselContents(carouselId: ${'$'}carouselId, pagination: ${'$'}pagination) { edgesId totalCount edges { cursor node { clickTrackingJson title heroImage { __typename ...imageAssetFragment } logoImage { __typename ...imageAssetFragment } video { __typename ...videoAssetFragment } image { __typename ...imageAssetFragment } heroImage { __typename ...imageAssetFragment } } } recommendationEngineString pageInfo { __typename ...pageInfoFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment playbackDataVideoFragment on VideoPlaybackData { streamMetadata { duration introStartPosition introEndPosition outroStartPosition outroSkippable introSkippable } stream { __typename ...videoStreamFragment } trackingMetadata(navigationSection: ${'$'}navigationSection) { __typename ...videoPlaybackTrackingDataFragment } }  fragment videoTypeExtraFragment on VideoTypeExtraData { extraType playbackData { __typename ...playbackDataVideoFragment } parents { id title } }  fragment videoTypeSeriesSmallFragment on VideoTypeSeriesData { seasonsCount episodesCount seriesSubType hasReverseOrder }  fragment videoTypeEpisodeFragment on VideoTypeEpisodeData { episodeType episodeNumber series { id title } playbackData { __typename ...playbackDataVideoFragment } shortCode }  fragment videoTypeMovieFragment on VideoTypeMovieData { playbackData { __typename ...playbackDataVideoFragment } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment videoAssetFragment on VideoContent { id dateModified dateReleased copyrightYear publishWindow { endDate startDate } vodAvailability { isBlocked reason } contentUsage { userDownloadable } ratings { ratingValue ratingSubValues ratingSourceLink } language title description headline keywords copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } videoType videoTypeData { __typename ... on VideoTypeExtraData { __typename ...videoTypeExtraFragment } ... on VideoTypeSeriesData { __typename ...videoTypeSeriesSmallFragment } ... on VideoTypeEpisodeData { __typename ...videoTypeEpisodeFragment } ... on VideoTypeMovieData { __typename ...videoTypeMovieFragment } } genres badges detailPageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"

    /**
     * Matches the operation name declared at the start of OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "TrendingNowCarousel"
  }
}
