/*
 * Defines an Apollo GraphQL query, with no variables, that fetches special EPG categories, each
 * with image assets and a paged list of channels. The Query methods give Apollo the operation id,
 * name and document text, the root field with its selections, and the response adapter. Apollo
 * uses that adapter to parse the JSON reply into the nested Data classes below.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.queries.adapter.SpecialEpgCategoriesQuery_ResponseAdapter
import com.selrano.descarga.data.queries.selections.SpecialEpgCategoriesQuerySelections

class SpecialEpgCategoriesQuery() : Query<SpecialEpgCategoriesQuery.Data> {
  /**
   * With no variables, every instance sends the same request, so any two instances of this class
   * are equal; hashCode follows the same rule.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root field is named "data" and typed as the schema's Query, and its selections tree tells
   * Apollo which fields to read from the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  ).selections(SpecialEpgCategoriesQuerySelections.__root)
    .build()

  /**
   * obj() wraps the generated Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = SpecialEpgCategoriesQuery_ResponseAdapter.Data.obj()

  /**
   * Left empty because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val specialEpgCategories: List<SpecialEpgCategory>
  ) : Query.Data

  data class SpecialEpgCategory(
    val id: String,
    val title: String,
    val description: String,
    val imageAssets: List<ImageAsset>,
    val channels: Channels
  )

  /**
   * Each node spread with a fragment keeps its __typename next to a Fragments holder, whose single
   * field holds the parsed fragment model.
   */
  data class ImageAsset(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  /**
   * Mirrors the connection shape in the document: edges with cursors, plus pageInfo and totalCount
   * for paging through the channels.
   */
  data class Channels(
    val edgesId: String,
    val edges: List<Edge>,
    val pageInfo: PageInfo,
    val totalCount: Int
  )

  data class Edge(
    val cursor: String,
    val node: Node
  )

  data class Node(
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
    const val OPERATION_ID: String =
        "64699fba7459dcfef82ec58bf0094482a12f0eebca106ad47644996a10ceb6fa"

    /**
     * The fragments follow the query in the same string, so the server gets every fragment
     * definition that the query and nested fragments spread.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query SpecialEpgCategories { specialEpgCategories { id title description imageAssets { __typename ...imageAssetFragment } channels { edgesId edges { cursor node { __typename ...epgChannelFragmentNoSchedule } } pageInfo { __typename ...pageInfoFragment } totalCount } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoStreamFragment on VideoStream { mcpId }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment epgChannelFragmentNoSchedule on EpgChannel { id isLive channelTitle: title channelNumber channelDescription: description backgroundColor imageAssets { __typename ...imageAssetFragment } stream { __typename ...videoStreamFragment } badges channelAvailability { isBlocked reason } pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }"

    const val OPERATION_NAME: String = "SpecialEpgCategories"
  }
}
