/*
 * Defines an Apollo GraphQL query that fetches one page of related sports event cards for a given
 * event, together with the Kotlin types its response is decoded into. The query's variables are
 * written to JSON by a generated variables adapter, and the result is read by a generated response
 * adapter into the nested Data classes below. Each nested image, event and page-info object holds
 * its typename plus a Fragments wrapper, matching the document's "__typename ...fragment"
 * selections. The operation's id, name and text come from the companion constants.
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
import com.selrano.descarga.data.fragment.SportsEventContentFragment
import com.selrano.descarga.data.queries.adapter.RelatedSportsEventCardsQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.RelatedSportsEventCardsQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.RelatedSportsEventCardsQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * The three constructor properties are the operation's variables; data-class equality over them
 * means two instances with the same variables describe the same request.
 */
data class RelatedSportsEventCardsQuery(
    val sportsEventId: String,
    val pagination: PaginationParams,
    val navigationSection: TrackingNavigationSectionInput
) : Query<RelatedSportsEventCardsQuery.Data> {
  /**
   * Returns the fixed hash constant rather than computing anything, so it stays identical across
   * instances regardless of variables.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes sportsEventId, pagination and navigationSection through the generated adapter; all
   * three are declared non-null in the document, so none may be omitted.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = RelatedSportsEventCardsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated Data adapter as an object adapter, so the whole response object is
   * read into Data.
   */
  override fun adapter(): Adapter<Data> = RelatedSportsEventCardsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root "data" field against the schema's Query type with the generated selection
   * tree, giving Apollo a field structure to walk over the response without reparsing the
   * document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
  type = com.selrano.descarga.data.type.Query.type).selections(RelatedSportsEventCardsQuerySelections.__root).build()

  /**
   * relatedSportsEventCards is nullable, so callers must handle a response where the field is
   * absent or null.
   */
  data class Data(
    val relatedSportsEventCards: RelatedSportsEventCards?
  ) : Query.Data

  /**
   * edges holds the cards of this page, while totalCount and pageInfo describe the whole result
   * set for paging.
   */
  data class RelatedSportsEventCards(
    val edges: List<Edge>,
    val totalCount: Int,
    val pageInfo: PageInfo
  )

  /**
   * node is nullable but cursor is not, so an edge can carry a paging position without a card.
   */
  data class Edge(
    val node: Node?,
    val cursor: String
  )

  /**
   * Only sportsEventId and compositeImageLink are non-null; every image, the nested event and the
   * tracking value may be null.
   */
  data class Node(
    val clickTrackingJson: Any?,
    val sportsEventId: String,
    val tournamentLogo: TournamentLogo?,
    val tournamentCardBackground: TournamentCardBackground?,
    val tournamentSplashBackground: TournamentSplashBackground?,
    val localTeamLogo: LocalTeamLogo?,
    val awayTeamLogo: AwayTeamLogo?,
    val sportsEvent: SportsEvent?,
    val compositeImageLink: String
  )

  /**
   * The five image wrappers are structurally identical, each exposing one ImageAssetFragment with
   * the asset's link and role.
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

  /**
   * The event fragment reaches playback data whose trackingMetadata takes the navigationSection
   * variable, which is why the query declares that variable.
   */
  data class SportsEvent(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val sportsEventContentFragment: SportsEventContentFragment
    )
  }

  /**
   * The page info fragment supplies the has-next and has-previous flags and the start and end
   * cursors for requesting adjacent pages.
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
    const val OPERATION_ID: String = "044493b6a47559a6c35c8bc1ddcda2e246cce5e6939a63c86e872bc8c8b2f727"

    const val OPERATION_NAME: String = "RelatedSportsEventCards"

    /**
     * ${'$'} produces a literal dollar sign so Kotlin does not treat the GraphQL variables as
     * string templates; the text also carries every fragment reached through the event fragment.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query RelatedSportsEventCards(${'$'}sportsEventId: ID!, ${'$'}pagination: PaginationParams!, ${'$'}navigationSection: TrackingNavigationSectionInput!) { relatedSportsEventCards(sportsEventId: ${'$'}sportsEventId, pagination: ${'$'}pagination) { edges { node { clickTrackingJson sportsEventId tournamentLogo { __typename ...imageAssetFragment } tournamentCardBackground { __typename ...imageAssetFragment } tournamentSplashBackground { __typename ...imageAssetFragment } localTeamLogo { __typename ...imageAssetFragment } awayTeamLogo { __typename ...imageAssetFragment } sportsEvent { __typename ...sportsEventContentFragment } compositeImageLink } cursor } totalCount pageInfo { __typename ...pageInfoFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment liveEventPlaybackDataFragment on LiveEventPlaybackData { scheduledStartTime scheduledEndTime stream { __typename ...videoStreamFragment } streamId trackingMetadata(navigationSection: ${'$'}navigationSection) { __typename ...videoPlaybackTrackingDataFragment } kickoffDate }  fragment sportsTeamFragment on SportsTeam { name imageAssets { __typename ...imageAssetFragment } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment sportsEventContentFragment on SportsEvent { id name tournament { id name tournamentType imageAssets { __typename ...imageAssetFragment } } playbackData { __typename ...liveEventPlaybackDataFragment } localTeam { __typename ...sportsTeamFragment } awayTeam { __typename ...sportsTeamFragment } pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } vodAvailability { isBlocked reason } badges }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"
  }
}
