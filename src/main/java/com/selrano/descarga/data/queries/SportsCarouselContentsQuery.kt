/*
 * Describes one GraphQL query that fetches a page of a sports event carousel, using the Apollo
 * Kotlin runtime. The query object carries the carousel id and the pagination input, and
 * serializeVariables passes them to the variables adapter. adapter() turns the JSON reply into the
 * nested Data classes below, which mirror the selection set. Each field that selects a fragment
 * becomes a holder of its __typename plus a Fragments class with the parsed fragment. rootField
 * gives the same selections in compiled form, starting at the schema's Query type.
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
import com.selrano.descarga.data.fragment.SportsEventContentSmallFragment
import com.selrano.descarga.data.queries.adapter.SportsCarouselContentsQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.SportsCarouselContentsQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.SportsCarouselContentsQuerySelections
import com.selrano.descarga.data.type.PaginationParams

/**
 * As a data class, two queries with the same carouselId and pagination compare equal and write the
 * same variables JSON.
 */
data class SportsCarouselContentsQuery(
  val carouselId: String,
  val pagination: PaginationParams
) : Query<SportsCarouselContentsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes carouselId and pagination as the JSON variables object, matching the $carouselId and
    // $pagination declared in OPERATION_DOCUMENT.
    SportsCarouselContentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SportsCarouselContentsQuery_ResponseAdapter.Data.obj()

  /**
   * The field is named "data" and takes its selections from SportsCarouselContentsQuerySelections,
   * so the runtime can walk the response shape without parsing the text document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  ).selections(SportsCarouselContentsQuerySelections.__root
  ).build()

  /**
   * Nullable, so a reply whose carousel field is null still parses into Data.
   */
  data class Data(
    val sportsEventsCarouselContents: SportsEventsCarouselContents?
  ) : Query.Data

  data class SportsEventsCarouselContents(
    val totalCount: Int,
    val edges: List<Edge>,
    val pageInfo: PageInfo
  )

  /**
   * node is nullable while cursor is not, so an edge keeps its cursor even when its node is null.
   */
  data class Edge(
    val node: Node?,
    val cursor: String
  )

  data class Node(
    val clickTrackingJson: Any?,
    val tournamentLogo: TournamentLogo?,
    val tournamentCardBackground: TournamentCardBackground?,
    val tournamentSplashBackground: TournamentSplashBackground?,
    val localTeamLogo: LocalTeamLogo?,
    val awayTeamLogo: AwayTeamLogo?,
    val sportsEventId: String,
    val sportsEvent: SportsEvent?,
    val compositeImageLink: String
  )

  /**
   * The same __typename-plus-Fragments shape repeats for the four other image fields, and each
   * wraps one ImageAssetFragment, which holds link and imageRole.
   */
  data class TournamentLogo(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  data class TournamentCardBackground(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  data class TournamentSplashBackground(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  data class LocalTeamLogo(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  data class AwayTeamLogo(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  data class SportsEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val sportsEventContentSmallFragment: SportsEventContentSmallFragment
    )
  }

  /**
   * PageInfoFragment supplies hasPreviousPage, hasNextPage, startCursor and endCursor, which a
   * caller can read to build the pagination for the next request.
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
     * Returned by id() as this operation's identifier.
     */
    const val OPERATION_ID: String =
        "c83ccd5053abfb57655922a0bf518c8076465cd8faef12d1175e9e73df4e93fb"

    /**
     * Also defines every fragment reached through sportsEventContentSmallFragment. For example,
     * playbackData pulls in liveEventPlaybackDataBasicFragment, whose stream field pulls in
     * videoStreamFragment, so removing either would leave the document naming an undefined
     * fragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SportsCarouselContentsQuery(${'$'}carouselId: ID!, ${'$'}pagination: PaginationParams!) { sportsEventsCarouselContents(carouselId: ${'$'}carouselId, pagination: ${'$'}pagination) { totalCount edges { node { clickTrackingJson tournamentLogo { __typename ...imageAssetFragment } tournamentCardBackground { __typename ...imageAssetFragment } tournamentSplashBackground { __typename ...imageAssetFragment } localTeamLogo { __typename ...imageAssetFragment } awayTeamLogo { __typename ...imageAssetFragment } sportsEventId sportsEvent { __typename ...sportsEventContentSmallFragment } compositeImageLink } cursor } pageInfo { __typename ...pageInfoFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoStreamFragment on VideoStream { mcpId }  fragment liveEventPlaybackDataBasicFragment on LiveEventPlaybackData { scheduledStartTime scheduledEndTime stream { __typename ...videoStreamFragment } streamId kickoffDate }  fragment sportsTeamFragment on SportsTeam { name imageAssets { __typename ...imageAssetFragment } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment sportsEventContentSmallFragment on SportsEvent { id name tournament { id name tournamentType imageAssets { __typename ...imageAssetFragment } } playbackData { __typename ...liveEventPlaybackDataBasicFragment } localTeam { __typename ...sportsTeamFragment } awayTeam { __typename ...sportsTeamFragment } pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } vodAvailability { isBlocked reason } badges }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"

    const val OPERATION_NAME: String = "SportsCarouselContentsQuery"
  }
}
