/*
 * Defines a GraphQL query with no variables that fetches channel-to-category bindings together
 * with paging info. Apollo reads the id, text and name from the companion constants and writes no
 * variables. It parses the JSON through the response adapter into the nested Data classes, and
 * uses rootField's selections to store the result in its cache. Channel and PageInfo carry their
 * typename plus a Fragments holder, so callers reach channel and cursor fields through the
 * fragments property.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.queries.adapter.EpgCategoryChannelsBindingsQuery_ResponseAdapter
import com.selrano.descarga.data.queries.selections.EpgCategoryChannelsBindingsQuerySelections

class EpgCategoryChannelsBindingsQuery : Query<EpgCategoryChannelsBindingsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so nothing goes into the variables
   * object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = EpgCategoryChannelsBindingsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Query.type
      )
      .selections(EpgCategoryChannelsBindingsQuerySelections.__root)
      .build()

  /**
   * Only the class is compared, since an instance holds no state; any two instances are equal and
   * hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class
  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val epgCategoryChannelBindings: EpgCategoryChannelBindings
  ) : Query.Data

  data class EpgCategoryChannelBindings(
    val edges: List<Edge>,
    val pageInfo: PageInfo
  )

  data class Edge(
    val cursor: String,
    val node: Node
  )

  data class Node(
    val id: String,
    val categoryId: String,
    val channel: Channel
  )

  /**
   * The document selects __typename next to the fragment spread, and the adapter places the
   * spread's fields under fragments.
   */
  data class Channel(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val epgChannelFragmentNoSchedule: EpgChannelFragmentNoSchedule
    )
  }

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
     * Id that id() returns for this operation, so a client can identify the query without sending
     * the full text.
     */
    const val OPERATION_ID: String = "75df2ac35be8c7c6820282b626b424e3888f83e6499d26eaae2928a3897e9a2c"

    const val OPERATION_NAME: String = "EpgCategoryChannelsBindingsQuery"

    /**
     * The text ends with every fragment the query spreads, including nested ones such as
     * imageAssetFragment. It also aliases title and description to channelTitle and
     * channelDescription.
     */
    val OPERATION_DOCUMENT: String
      get() = "query EpgCategoryChannelsBindingsQuery { epgCategoryChannelBindings { edges { cursor node { id categoryId channel { __typename ...epgChannelFragmentNoSchedule } } } pageInfo { __typename ...pageInfoFragment } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoStreamFragment on VideoStream { mcpId }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment epgChannelFragmentNoSchedule on EpgChannel { id isLive channelTitle: title channelNumber channelDescription: description backgroundColor imageAssets { __typename ...imageAssetFragment } stream { __typename ...videoStreamFragment } badges channelAvailability { isBlocked reason } pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"
  }
}
