/*
 * Defines a GraphQL query that fetches the page at a given URL path and collects its playback
 * paywall modules. Callers hand the instance to Apollo, which takes the text from document() and
 * writes the variables through serializeVariables(). The response is parsed by adapter() into the
 * nested Data → UiPage → UiModules → Edge → Node tree. Paywall fields live in
 * PlaybackPaywallFragment.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.PlaybackPaywallFragment
import com.selrano.descarga.data.queries.adapter.UiPlaybackPaywallQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.UiPlaybackPaywallQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.UiPlaybackPaywallQuerySelections

/**
 * Sent as the $path variable, which the document passes to uiPage as urlPath.
 */
data class UiPlaybackPaywallQuery(
  val path: String
) : Query<UiPlaybackPaywallQuery.Data> {

  data class Data(
    val uiPage: UiPage?
  ) : Query.Data

  data class UiPage(
    val uiModules: UiModules?
  )

  data class UiModules(
    val edges: List<Edge>
  )

  data class Edge(
    val node: Node?
  )

  /**
   * Modules of any type come back here; asUiPlaybackPaywall is set only when the node matches the
   * UiPlaybackPaywall type condition.
   */
  data class Node(
    val __typename: String,
    val asUiPlaybackPaywall: AsUiPlaybackPaywall?
  )

  data class AsUiPlaybackPaywall(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val playbackPaywallFragment: PlaybackPaywallFragment
    )
  }

  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) = UiPlaybackPaywallQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      UiPlaybackPaywallQuery_ResponseAdapter.Data.obj()

  /**
   * The selections tree comes from UiPlaybackPaywallQuerySelections and must mirror
   * OPERATION_DOCUMENT, so change both together.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.selrano.descarga.data.type.Query.type
  )
      .selections(selections = UiPlaybackPaywallQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "9e8ed47eab17949d6e7e62f472d09196beb6fa3ae986c44527bc50ae2bce0b89"

    const val OPERATION_NAME: String = "UiPlaybackPaywall"

    // ${'$'} puts a literal dollar sign in the text. Both fragment definitions are appended so the
    // document is complete on its own.
    val OPERATION_DOCUMENT: String
      get() = "query UiPlaybackPaywall(${'$'}path: ID!) { uiPage(urlPath: ${'$'}path) { uiModules { edges { node { __typename ... on UiPlaybackPaywall { __typename ...playbackPaywallFragment } } } } } }  fragment textPartFragment on TextPart { text styles link }  fragment playbackPaywallFragment on UiPlaybackPaywall { id trackingId moduleType postEpisodePrimaryCta postEpisodeSecondaryCtaAnon postEpisodeSecondaryCtaAuth postTrailerPrimaryCta postTrailerSecondaryCtaAnon postTrailerSecondaryCtaAuth postTrailerPrimaryText { __typename ...textPartFragment } }"
  }
}
