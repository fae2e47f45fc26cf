/*
 * Defines a fixed GraphQL query for the UI page at the registration path, reading each module that
 * is a UiRegistrationWall through uiRegistrationWallFragment. The nested data classes mirror the
 * response shape: page, modules, edges, nodes, and the fragment data. The response adapter turns
 * JSON into these classes, and rootField gives Apollo the selection tree.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.UiRegistrationWallFragment
import com.selrano.descarga.data.queries.adapter.UIRegistrationWallQuery_ResponseAdapter
import com.selrano.descarga.data.queries.selections.UIRegistrationWallQuerySelections

class UIRegistrationWallQuery : Query<UIRegistrationWallQuery.Data> {
  // The query has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the page path is written into the document itself, so no variables reach
   * the server.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the generated adapter so it reads and writes the whole Data object.
   */
  override fun adapter(): Adapter<Data> = UIRegistrationWallQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named data of the schema's Query type, carrying the
   * generated selection tree.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  )
    .selections(selections = UIRegistrationWallQuerySelections.__root)
    .build()

  data class Data(
    val uiPage: UiPage?
  ) : Query.Data

  data class UiPage(
    val uiModules: UiModules?
  )

  /**
   * The edge list itself is non-null, but each edge's node may still be null.
   */
  data class UiModules(
    val edges: List<Edge>
  )

  data class Edge(
    val node: Node?
  )

  /**
   * asUiRegistrationWall is non-null only when __typename names UiRegistrationWall; other module
   * types keep just their typename.
   */
  data class Node(
    val __typename: String,
    val asUiRegistrationWall: AsUiRegistrationWall?
  )

  data class AsUiRegistrationWall(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val uiRegistrationWallFragment: UiRegistrationWallFragment
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "6c04d3ac6d81a02bd439ef1717282ceeb8d31ba65f8d09fc45f465f5305d3d5f"

    /**
     * The landscape and portrait images are aliased in the document, so responses carry those
     * prefixed field names.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query UIRegistrationWall { uiPage(urlPath: \"\\/account\\/registro\") { uiModules { edges { node { __typename ... on UiRegistrationWall { __typename ...uiRegistrationWallFragment } } } } } }  fragment textPartFragment on TextPart { text styles link }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment uiRegistrationWallFragment on UiRegistrationWall { signInCtaText registerCtaText valuePropositions header { __typename ...textPartFragment } mobileFillImage { __typename ...imageAssetFragment } tabletFillImage { __typename ...imageAssetFragment } ctvFillImage { __typename ...imageAssetFragment } uiRegistrationWallLandscapeFillImage: landscapeFillImage { __typename ...imageAssetFragment } uiRegistrationWallPortraitFillImage: portraitFillImage { __typename ...imageAssetFragment } }"

    const val OPERATION_NAME: String = "UIRegistrationWall"
  }
}
