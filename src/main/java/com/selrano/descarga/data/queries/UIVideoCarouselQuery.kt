/*
 * Defines the GraphQL query that fetches one UI page by URL path and the video carousel modules on
 * it. Apollo serializes the query's variables through the variables adapter and sends its id,
 * document and name. It parses the JSON reply through the response adapter into the nested Data
 * classes below. Each level of these classes mirrors the document's selection: page, module
 * connection, edges, nodes, and the carousel or paging fragments.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.VideoCarouselFragment
import com.selrano.descarga.data.queries.adapter.UIVideoCarouselQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.UIVideoCarouselQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.UIVideoCarouselQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * Only uiPageUrlPath and navigationSection must be given. Leaving videoContentsPagination as
 * Optional.Absent omits it from the variables, while Optional.Present(null) sends an explicit
 * null. The document passes it to the carousel fragment's contents field.
 */
data class UIVideoCarouselQuery(
    val uiPageUrlPath: String,
    val videoContentsPagination: Optional<PaginationParams?> = Optional.Absent,
    val navigationSection: TrackingNavigationSectionInput
) : Query<UIVideoCarouselQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UIVideoCarouselQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Turns the response JSON into Data using the generated response adapter.
   */
  override fun adapter(): Adapter<Data> = UIVideoCarouselQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree rooted at the response's "data" field, typed as the schema's
   * Query type, for reading the response field by field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  )
      .selections(UIVideoCarouselQuerySelections.__root)
      .build()

  /**
   * uiPage is null when the server returns no page for the given path.
   */
  data class Data(
    val uiPage: UiPage?
  ) : Query.Data

  data class UiPage(
    val urlPath: String,
    val pageName: String,
    val uiModules: UiModules?
  )

  data class UiModules(
    val totalCount: Int,
    val edges: List<Edge>,
    val pageInfo: PageInfo
  )

  data class Edge(
    val cursor: String,
    val node: Node?
  )

  /**
   * asUiVideoCarousel is filled only when __typename is UiVideoCarousel. Other module types carry
   * just their __typename.
   */
  data class Node(
    val __typename: String,
    val asUiVideoCarousel: AsUiVideoCarousel?
  )

  data class AsUiVideoCarousel(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Holds the carousel fields parsed from the same JSON object as the enclosing type.
     */
    data class Fragments(
      val videoCarouselFragment: VideoCarouselFragment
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
     * Fixed identifier that id() returns alongside the document.
     */
    const val OPERATION_ID: String =
        "f2062c0199ba34eee1c8015618b1b7ca37cf0174236e0e189309e860fc0e6c5e"

    /**
     * Each ${'$'} yields a literal dollar sign, since a bare $ would begin a Kotlin string
     * template. The getter builds the string on every access.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UIVideoCarousel(${'$'}uiPageUrlPath: ID!, ${'$'}videoContentsPagination: PaginationParams, ${'$'}navigationSection: TrackingNavigationSectionInput!) { uiPage(urlPath: ${'$'}uiPageUrlPath) { urlPath pageName uiModules { totalCount edges { cursor node { __typename ... on UiVideoCarousel { __typename ...videoCarouselFragment } } } pageInfo { __typename ...pageInfoFragment } } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoCarouselSmallFragment on VideoContent { id dateModified dateReleased copyrightYear publishWindow { endDate startDate } vodAvailability { isBlocked reason } contentUsage { userDownloadable } ratings { ratingValue ratingSubValues ratingSourceLink } language title description headline keywords copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } videoType genres badges }  fragment pageInfoFragment on PageInfo { hasPreviousPage hasNextPage startCursor endCursor }  fragment videoCarouselFragment on UiVideoCarousel { id trackingId title moduleType contents(pagination: ${'$'}videoContentsPagination) { edges { node { clickTrackingJson title heroImage { __typename ...imageAssetFragment } logoImage { __typename ...imageAssetFragment } video { __typename ...videoCarouselSmallFragment } image { __typename ...imageAssetFragment } heroImage { __typename ...imageAssetFragment } } cursor } pageInfo { __typename ...pageInfoFragment } } treatment landscapeFillImage { __typename ...imageAssetFragment } portraitFillImage { __typename ...imageAssetFragment } sponsorMetadata { logoImage { __typename ...imageAssetFragment } } }"

    /**
     * Matches the operation name declared in the document.
     */
    const val OPERATION_NAME: String = "UIVideoCarousel"
  }
}
