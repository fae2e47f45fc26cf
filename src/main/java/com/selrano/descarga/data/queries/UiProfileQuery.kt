/*
 * Describes one GraphQL query operation for the Apollo runtime, together with the typed shape of
 * its response. The query looks up four pages with aliased uiPage fields (profile, account,
 * uisubscription and data), each keyed by one of the constructor's path properties. Apollo calls
 * document() or id() to send the operation and serializeVariables() to send the four paths. It
 * then decodes the reply through adapter() into Data. Each of the four branches walks through
 * uiModules, edges and node down to an optional UiProfile part that wraps UiProfileFragment.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.UiProfileFragment
import com.selrano.descarga.data.queries.adapter.UiProfileQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.UiProfileQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.UiProfileQuerySelections

/**
 * Each property fills one ID! variable of the same name. The document passes each one as urlPath
 * to its own aliased uiPage lookup.
 */
data class UiProfileQuery(
    val profilePath: String,
    val accountPath: String,
    val subscriptionPath: String,
    val dataPath: String
) : Query<UiProfileQuery.Data> {
    /**
     * Returns the fixed operation identifier, which Apollo can send in place of the full document
     * when persisted queries are in use.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The generated variables adapter receives this instance and writes the four path values as
     * the variables object.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UiProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = UiProfileQuery_ResponseAdapter.Data.obj()

    /**
     * Roots the compiled selection tree at "data", typed with the schema's Query type. Apollo's
     * normalized cache walks this tree to read and write records for the operation.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Query.type
    ).selections(UiProfileQuerySelections.__root).build()

    /**
     * Each property matches one alias in the document. A property is null when that uiPage lookup
     * returned null.
     */
    data class Data(
        val profile: Profile?,
        val account: Account?,
        val uisubscription: Uisubscription?,
        val data: Data1?
    ) : Query.Data

    data class Profile(
        val uiModules: UiModules?
    )

    data class UiModules(
        val edges: List<Edge>
    )

    data class Edge(
        val node: Node?
    )

    /**
     * __typename is requested for every node. asUiProfile carries fields only when the node
     * matched the "... on UiProfile" condition.
     */
    data class Node(
        val __typename: String,
        val asUiProfile: AsUiProfile?
    )

    data class AsUiProfile(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Wraps the shared UiProfileFragment. All four branches hold the same field set, even
         * though each branch has its own types.
         */
        data class Fragments(
            val uiProfileFragment: UiProfileFragment
        )
    }

    /**
     * Repeats the profile branch shape with numbered type names, because each alias in the
     * document gets its own chain of classes.
     */
    data class Account(
        val uiModules: UiModules1?
    )

    data class UiModules1(
        val edges: List<Edge1>
    )

    data class Edge1(
        val node: Node1?
    )

    data class Node1(
        val __typename: String,
        val asUiProfile1: AsUiProfile1?
    )

    data class AsUiProfile1(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val uiProfileFragment: UiProfileFragment
        )
    }

    data class Uisubscription(
        val uiModules: UiModules2?
    )

    data class UiModules2(
        val edges: List<Edge2>
    )

    data class Edge2(
        val node: Node2?
    )

    data class Node2(
        val __typename: String,
        val asUiProfile2: AsUiProfile2?
    )

    data class AsUiProfile2(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val uiProfileFragment: UiProfileFragment
        )
    }

    /**
     * Named Data1 so that it does not clash with the outer Data class that holds it.
     */
    data class Data1(
        val uiModules: UiModules3?
    )

    data class UiModules3(
        val edges: List<Edge3>
    )

    data class Edge3(
        val node: Node3?
    )

    data class Node3(
        val __typename: String,
        val asUiProfile3: AsUiProfile3?
    )

    data class AsUiProfile3(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val uiProfileFragment: UiProfileFragment
        )
    }

    companion object {
        const val OPERATION_ID: String =
            "9cd661ac0a9a8f8fa815cb78ce55769e27a34a7ead6ef1fd2e6d9b6514c35634"

        /**
         * The getter builds the string again on each access. ${'$'} yields a literal dollar sign
         * where a bare $ would start a Kotlin template. uiProfileFragment spreads textPartFragment
         * and imageAssetFragment, so all three fragment definitions must stay in the text.
         */
        val OPERATION_DOCUMENT: String
            get() = "query UiProfile(${'$'}profilePath: ID!, ${'$'}accountPath: ID!, ${'$'}subscriptionPath: ID!, ${'$'}dataPath: ID!) { profile: uiPage(urlPath: ${'$'}profilePath) { uiModules { edges { node { __typename ... on UiProfile { __typename ...uiProfileFragment } } } } } account: uiPage(urlPath: ${'$'}accountPath) { uiModules { edges { node { __typename ... on UiProfile { __typename ...uiProfileFragment } } } } } uisubscription: uiPage(urlPath: ${'$'}subscriptionPath) { uiModules { edges { node { __typename ... on UiProfile { __typename ...uiProfileFragment } } } } } data: uiPage(urlPath: ${'$'}dataPath) { uiModules { edges { node { __typename ... on UiProfile { __typename ...uiProfileFragment } } } } } }  fragment textPartFragment on TextPart { text styles link }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment uiProfileFragment on UiProfile { subscribeCtaText signUpCtaText signInCtaText reactivateCtaText benefit header { __typename ...textPartFragment } subHeader { __typename ...textPartFragment } mobileFillImage { __typename ...imageAssetFragment } tabletFillImage { __typename ...imageAssetFragment } ctvFillImage { __typename ...imageAssetFragment } uiProfileLandscapeFillImage: landscapeFillImage { __typename ...imageAssetFragment } uiProfilePortraitFillImage: portraitFillImage { __typename ...imageAssetFragment } planNameTag planStatusTag paymentMethodTag paymentStatus paymentStatusAlert planSwitchingCta changePaymentMethodCta cancelSubscriptionCta planSwitchingHeaderCard planSwitchingCardCta legalDisclosurePlanSwitchingCard planSwitchLegalDisclosure changeEmailCta changePasswordCta planDetailsCta cancelInstructionsIap planSwitchCancelCtaTextParts { __typename ...textPartFragment } planSwitchConfirmCtaTextParts { __typename ...textPartFragment } planSwitchDetailSubheaderTextParts { __typename ...textPartFragment } planSwitchLegalDisclosureTextParts { __typename ...textPartFragment } planSwitchingHeaderCardTextParts { __typename ...textPartFragment } }"

        /**
         * Returned by name(). It matches the operation name after "query" in the document.
         */
        const val OPERATION_NAME: String = "UiProfile"
    }
}
