/*
 * Defines a GraphQL query for the Apollo Kotlin client that fetches one sports event by ID and
 * exposes its content through a shared fragment. The two constructor properties are the variables:
 * serializeVariables writes them through the variables adapter, and adapter() supplies the
 * response adapter that builds Data. rootField ties the generated selections to the schema's root
 * Query type. Data.sportsEventById is nullable, so callers must handle an absent event.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.SportsEventContentFragment
import com.selrano.descarga.data.queries.adapter.SportsEventByIdQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.SportsEventByIdQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.SportsEventByIdQuerySelections
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * navigationSection does not select the event; the document passes it to trackingMetadata inside
 * liveEventPlaybackDataFragment, so it is required even though only the ID picks the event. Being
 * a data class, queries with equal variables compare equal.
 */
data class SportsEventByIdQuery(
  val sportsEventById: String,
  val navigationSection: TrackingNavigationSectionInput
) : Query<SportsEventByIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * customScalarAdapters is forwarded so the variables adapter can convert any custom scalar
   * values it writes.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SportsEventByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = SportsEventByIdQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed with the schema Query type, and its selections come from
   * the generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  ).selections(SportsEventByIdQuerySelections.__root).build()

  data class Data(
    val sportsEventById: SportsEventById?
  ) : Query.Data

  /**
   * Every event field is reached through fragments.sportsEventContentFragment; __typename is kept
   * because the document requests it.
   */
  data class SportsEventById(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val sportsEventContentFragment: SportsEventContentFragment
    )
  }

  companion object {
    /**
     * Fixed identifier returned by id(); nothing here computes it from OPERATION_DOCUMENT, so
     * editing the document text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "8861eaf2f107082a064cb1b0db1bb797071953aeb2c2e5586e13fff41069c243"

    /**
     * The text holds the query plus every fragment it spreads, directly or nested; the \$ escapes
     * stop Kotlin from reading variable names as string templates.
     */
    val OPERATION_DOCUMENT: String =
        "query SportsEventById(\$sportsEventById: ID!, \$navigationSection: TrackingNavigationSectionInput!) { sportsEventById(id: \$sportsEventById) { __typename ...sportsEventContentFragment } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment liveEventPlaybackDataFragment on LiveEventPlaybackData { scheduledStartTime scheduledEndTime stream { __typename ...videoStreamFragment } streamId trackingMetadata(navigationSection: \$navigationSection) { __typename ...videoPlaybackTrackingDataFragment } kickoffDate }  fragment sportsTeamFragment on SportsTeam { name imageAssets { __typename ...imageAssetFragment } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment sportsEventContentFragment on SportsEvent { id name tournament { id name tournamentType imageAssets { __typename ...imageAssetFragment } } playbackData { __typename ...liveEventPlaybackDataFragment } localTeam { __typename ...sportsTeamFragment } awayTeam { __typename ...sportsTeamFragment } pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } vodAvailability { isBlocked reason } badges }"

    const val OPERATION_NAME: String = "SportsEventById"
  }
}
