/*
 * Defines a GraphQL query that fetches one season of a series by its ids, along with one page of
 * that season's episodes. The constructor properties are the query variables. serializeVariables
 * hands them to the generated variables adapter, adapter() parses the response into the nested
 * Data classes, and rootField() describes the selection set rooted at "data". The companion object
 * holds the operation id, the full query text with all the fragments it uses, and the operation
 * name that Apollo sends with each request.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment
import com.selrano.descarga.data.queries.adapter.SeasonByIdQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.SeasonByIdQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.SeasonByIdQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import java.io.IOException

@Suppress("NAME_SHADOWING")
@OptIn(com.apollographql.apollo3.annotations.ApolloExperimental::class)
data class SeasonByIdQuery(
  val seriesId: String,
  val seasonId: String,
  val navigationSection: TrackingNavigationSectionInput,
  val seasonPagination: PaginationParams,
) : Query<SeasonByIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The constructor properties are written as the operation's variables. navigationSection is
   * declared in the query text even though the season selection never uses it directly.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // All four properties are passed through this instance, so changing a property's name or type
    // means changing the generated variables adapter as well.
    SeasonByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Turns the generated Data adapter into an Adapter that reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = SeasonByIdQuery_ResponseAdapter.Data.obj()

  /**
   * The root is the "data" field typed as the schema's Query type, and its children come from the
   * generated selections. Apollo uses this field tree to walk the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.selrano.descarga.data.type.Query.Companion.type).selections(SeasonByIdQuerySelections.__root).build()

  /**
   * seasonById is nullable, so a response without a matching season still parses and yields null
   * here rather than failing.
   */
  data class Data(
    val seasonById: SeasonById?,
  ) : Query.Data

  data class SeasonById(
    val id: String?,
    val title: String?,
    val yearReleased: Int?,
    val episodesConnection: EpisodesConnection?,
  )

  /**
   * Unlike the season fields above, the count, the edge list and the page info are non-null. A
   * response that omits any of them cannot be parsed into this class.
   */
  data class EpisodesConnection(
    val totalCount: Int,
    val edges: List<Edge>,
    val pageInfo: PageInfo,
  )

  data class Edge(
    val node: Node,
    val cursor: String,
  )

  /**
   * __typename is kept alongside the fragment data because the query text selects it next to the
   * seasonEpisodeDetailsFragment spread.
   */
  data class Node(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val seasonEpisodeDetailsFragment: SeasonEpisodeDetailsFragment,
    )
  }

  /**
   * pageInfoFragment supplies hasNextPage and endCursor. A caller can feed endCursor back through
   * seasonPagination to request the next page.
   */
  data class PageInfo(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val pageInfoFragment: PageInfoFragment,
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "d563af8d565db9444dc8118f12c757a0905819f91f51708aadb613e2818ffa23"

    /**
     * The text is rebuilt on each read. ${'$'} produces a literal dollar sign for the variable
     * names. $navigationSection is consumed only by trackingMetadata inside
     * playbackDataVideoFragment, so all the fragment definitions must stay in this string.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query SeasonById(${'$'}seriesId: ID!, ${'$'}seasonId: ID!, ${'$'}navigationSection: TrackingNavigationSectionInput!, ${'$'}seasonPagination: PaginationParams!) { seasonById(seriesId: ${'$'}seriesId, seasonId: ${'$'}seasonId) { id title yearReleased episodesConnection(pagination: ${'$'}seasonPagination) { totalCount edges { node { __typename ...seasonEpisodeDetailsFragment } cursor } pageInfo { __typename ...pageInfoFragment } } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment playbackDataVideoFragment on VideoPlaybackData { streamMetadata { duration introStartPosition introEndPosition outroStartPosition outroSkippable introSkippable } stream { __typename ...videoStreamFragment } trackingMetadata(navigationSection: ${'$'}navigationSection) { __typename ...videoPlaybackTrackingDataFragment } }  fragment seasonEpisodeVideoTypeEpisodeFragment on VideoTypeEpisodeData { episodeType episodeNumber season { id title yearReleased } series { id title } playbackData { __typename ...playbackDataVideoFragment } shortCode }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment seasonEpisodeDetailsFragment on VideoContent { id dateModified dateReleased copyrightYear withinPublishWindow publishWindow { endDate startDate } contentUsage { userDownloadable } ratings { ratingSourceLink ratingSubValues ratingValue } language title description headline keywords genres contributors { name roles } copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } badges videoType videoTypeData { __typename ... on VideoTypeEpisodeData { __typename ...seasonEpisodeVideoTypeEpisodeFragment } } vodAvailability { isBlocked reason } detailPageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"

    /**
     * This must match the operation name written after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "SeasonById"
  }
}
