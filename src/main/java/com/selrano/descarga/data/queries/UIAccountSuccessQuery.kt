/*
 * Defines a GraphQL query with no variables that fetches the UI page at the fixed path
 * "/promo/success" and reads its account-success modules. The operation's id, text and name come
 * from the companion constants. adapter() parses the JSON response into the nested Data classes,
 * and rootField() pairs the root Query type with UIAccountSuccessQuerySelections. The response
 * nests uiPage, uiModules, edges and node, and AccountSuccessFragment supplies the module's own
 * fields.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.AccountSuccessFragment
import com.selrano.descarga.data.queries.adapter.UIAccountSuccessQuery_ResponseAdapter
import com.selrano.descarga.data.queries.selections.UIAccountSuccessQuerySelections

class UIAccountSuccessQuery() : Query<UIAccountSuccessQuery.Data> {
  // The query has no variables, so all instances of the same class are equal
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashing by class matches equals, so equal instances always share a hash code.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The body is empty because the URL path is written into the document itself, so there are no
   * variables to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = UIAccountSuccessQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query, with the selections built in
   * UIAccountSuccessQuerySelections.__root.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type =
      com.selrano.descarga.data.type.Query.type).selections(selections =
      UIAccountSuccessQuerySelections.__root).build()

  data class Data(
    val uiPage: UiPage?,
  ) : Query.Data

  data class UiPage(
    val uiModules: UiModules?,
  )

  /**
   * The edges list itself is non-null, but each edge's node may be null.
   */
  data class UiModules(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val __typename: String,
    val asUiAccountSuccess: AsUiAccountSuccess?,
  )

  data class AsUiAccountSuccess(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val accountSuccessFragment: AccountSuccessFragment,
    )
  }

  companion object {
    const val OPERATION_ID: String =
        "488fb482dbc2c031dd5f315f06c45b213470c9c29f8bea2cf5f67a3cb764f990"

    /**
     * The document aliases landscapeFillImage and portraitFillImage to accountSuccess-prefixed
     * names.
     */
    val OPERATION_DOCUMENT: String =
        "query UIAccountSuccess { uiPage(urlPath: \"\\/promo\\/success\") { uiModules { edges { node { __typename ... on UiAccountSuccess { __typename ...accountSuccessFragment } } } } } }  fragment textPartFragment on TextPart { text styles link }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment accountSuccessFragment on UiAccountSuccess { id trackingId moduleType optInNotificationsCtaText downloadAndOpenAppCtaText continueWebCtaText subscribeCtaText notNowCtaText avodHeader { __typename ...textPartFragment } avodSubHeader { __typename ...textPartFragment } svodHeader { __typename ...textPartFragment } svodSubHeader { __typename ...textPartFragment } ctvFillImage { __typename ...imageAssetFragment } desktopFillImage { __typename ...imageAssetFragment } accountSuccessLandscapeFillImage: landscapeFillImage { __typename ...imageAssetFragment } legalDisclaimer { __typename ...textPartFragment } mobileFillImage { __typename ...imageAssetFragment } accountSuccessPortraitFillImage: portraitFillImage { __typename ...imageAssetFragment } tabletFillImage { __typename ...imageAssetFragment } }"

    const val OPERATION_NAME: String = "UIAccountSuccess"
  }
}
