/*
 * Describes one GraphQL query, its optional variable and its typed result for the Apollo Kotlin
 * runtime. The client takes the name, document text and id from the query instance and writes the
 * variable through the variables adapter. It then reads the JSON reply through the response
 * adapter into the nested data classes below, and rootField exposes the selection tree for the
 * same reply. The operation document in the companion, the selections object and both adapters
 * must describe the same fields as these classes. Adding or renaming a field means changing all of
 * them together.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.TextPartFragment
import com.selrano.descarga.data.queries.adapter.PlanSwitcherPlansQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.PlanSwitcherPlansQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.PlanSwitcherPlansQuerySelections
import com.selrano.descarga.data.type.PeriodTime
import com.selrano.descarga.data.type.PlanChangeAvailabilityOptions

/**
 * The single input is changeDirection, wrapped in Apollo's Optional. The default Optional.Absent
 * leaves the variable out of the request, while Optional.Present(null) sends an explicit null. Two
 * instances with equal changeDirection compare equal because this is a data class.
 */
data class PlanSwitcherPlansQuery(
    val changeDirection: Optional<PlanChangeAvailabilityOptions?> = Optional.Absent
) : Query<PlanSwitcherPlansQuery.Data> {
    /**
     * Returns the fixed operation name that also appears after the query keyword in
     * OPERATION_DOCUMENT.
     */
    override fun name(): String = OPERATION_NAME

    /**
     * Returns the full query text, including both fragment definitions that the selection set
     * spreads.
     */
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Returns the constant OPERATION_ID string unchanged.
     */
    override fun id(): String = OPERATION_ID

    /**
     * Delegates to the variables adapter, which reads changeDirection from this instance when the
     * request body is built.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PlanSwitcherPlansQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data response adapter so it reads a JSON object. Each call builds a fresh
     * wrapper around the same underlying adapter.
     */
    override fun adapter(): Adapter<Data> = PlanSwitcherPlansQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the root field named "data" of the schema's Query type. Its child selections come
     * from PlanSwitcherPlansQuerySelections.__root, so they follow that object rather than
     * OPERATION_DOCUMENT directly.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = com.selrano.descarga.data.type.Query.type
        ).selections(PlanSwitcherPlansQuerySelections.__root).build()

    /**
     * The whole result is a non-null list, so an empty reply gives an empty list rather than null.
     */
    data class Data(
        val planSwitcherPlans: List<PlanSwitcherPlan>
    ) : Query.Data

    /**
     * One plan as selected in the document. Nothing in this class ties the flags to their details.
     * For example, hasFreeTrial can be true while freeTrialLength or freeTrialUnit is null, and
     * promoPrice is always present while its length and unit may be absent. Callers must handle
     * each nullable field on its own.
     */
    data class PlanSwitcherPlan(
        val price: Double,
        val currency: String,
        val name: String,
        val description: String?,
        val promoPrice: Double,
        val promoPriceLength: Int?,
        val promoPriceUnit: PeriodTime?,
        val hasFreeTrial: Boolean,
        val freeTrialLength: Int?,
        val freeTrialUnit: PeriodTime?,
        val billingPeriodLength: Int?,
        val billingPeriodUnit: PeriodTime?,
        val oneBrandMarketingCopy: OneBrandMarketingCopy?,
        val paymentOptions: List<PaymentOption>
    )

    /**
     * Marketing text and images for one plan, in popup, full-page and plan-picker variants. Most
     * text blocks are lists of TextPart fragment wrappers, while the CTA texts and value
     * propositions are plain strings. planTileBadge is still selected in the document and still
     * filled, but reading it raises a deprecation warning.
     */
    data class OneBrandMarketingCopy(
        val landscapeFillImage: LandscapeFillImage?,
        val portraitFillImage: PortraitFillImage?,
        val mobileFillImage: MobileFillImage?,
        val ctvFillImage: CtvFillImage?,
        val tabletFillImage: TabletFillImage?,
        val desktopFillImage: DesktopFillImage?,
        val popupHeader: List<PopupHeader>,
        val popupSubheader: List<PopupSubheader>,
        val popupText: List<PopupText>,
        val popupCtaText: String,
        val popupValuePropositions: List<String>,
        val popupLegalDisclosure: List<PopupLegalDisclosure>,
        val popupAnonSignInCtaText: String?,
        val popupAuthSignInCtaText: String?,
        val fullHeader: List<FullHeader>,
        val fullSubheader: List<FullSubheader>,
        val fullText: List<FullText>,
        val fullCtaText: String,
        val fullValuePropositions: List<String>,
        val fullLegalDisclosure: List<FullLegalDisclosure>,
        val fullAnonSignInCtaText: String?,
        val fullAuthSignInCtaText: String?,
        val priceText: List<PriceText>,
        val planPickerHeader: List<PlanPickerHeader>,
        val planTileTitle: List<PlanTileTitle>,
        val planTileDescription: List<PlanTileDescription>,
        val planTilePrice: List<PlanTilePrice>,
        @Deprecated(message = "Use planTileBadgeTextParts")
        val planTileBadge: String?,
        val planPickerValuePropositions: List<String>,
        val planPickerLegalDisclosure: List<PlanPickerLegalDisclosure>,
        val planPickerFreeAccountCtaText: String?,
        val planTileIsHighlighted: Boolean,
        val config: Config,
        val planPickerSubheader: List<PlanPickerSubheader>,
        val planPickerValuePropositionHeader: List<PlanPickerValuePropositionHeader>,
        val planPickerCurrentPriceTag: String?,
        val planPickerPriceTag: String?,
        val planSwitchingHeader: String?,
        val planSwitchingSubheader: String?
    )

    /**
     * Every image field uses this same shape: the response's __typename plus a Fragments holder.
     * The document requests __typename alongside each ...imageAssetFragment spread for that
     * reason.
     */
    data class LandscapeFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        // Holds the parsed ImageAssetFragment, which the fragment definition at the end of the
        // document limits to link and imageRole.
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class PortraitFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class MobileFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class CtvFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class TabletFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class DesktopFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    /**
     * Every text-list field of OneBrandMarketingCopy uses this shape, one element per text part. A
     * heading made of three styled runs therefore arrives as a list of three elements, each with
     * its own TextPartFragment.
     */
    data class PopupHeader(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class PopupSubheader(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class PopupText(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class PopupLegalDisclosure(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class FullHeader(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class FullSubheader(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class FullText(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class FullLegalDisclosure(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class PriceText(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class PlanPickerHeader(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class PlanTileTitle(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class PlanTileDescription(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class PlanTilePrice(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class PlanPickerLegalDisclosure(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    /**
     * A nested object selected with three non-null scalars, so every OneBrandMarketingCopy present
     * in the reply carries a Config.
     */
    data class Config(
        val isDefault: Boolean,
        val autoRotateMs: Int,
        val priority: Int
    )

    data class PlanPickerSubheader(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class PlanPickerValuePropositionHeader(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    /**
     * Each plan carries a non-null list of these. promoData is nullable, so a payment option can
     * exist without any promo source or coupon code.
     */
    data class PaymentOption(
        val planId: String,
        val promoData: PromoData?
    )

    /**
     * Both codes are nullable independently; one may be present without the other.
     */
    data class PromoData(
        val sourceCode: String?,
        val couponCode: String?
    )

    /**
     * Holds the constants returned by id(), name() and document().
     */
    companion object {
        /**
         * Passed through unchanged by id(); it must stay paired with the exact OPERATION_DOCUMENT
         * text it was issued for.
         */
        const val OPERATION_ID: String =
                "00021cfc28c1912f36afa59a5a789c37f8853d840e6cc0938b6b07ded3d6d994"

        /**
         * Must match the operation name written in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "PlanSwitcherPlans"

        /**
         * A getter over one string literal, so every read yields the same text. The \$ escapes
         * keep the GraphQL variable sign from being read as Kotlin string interpolation. The two
         * fragment definitions are appended after the query because the selection set spreads both
         * of them.
         */
        val OPERATION_DOCUMENT: String
            get() = "query PlanSwitcherPlans(\$changeDirection: PlanChangeAvailabilityOptions) { planSwitcherPlans(changeDirection: \$changeDirection) { price currency name description promoPrice promoPriceLength promoPriceUnit hasFreeTrial freeTrialLength freeTrialUnit billingPeriodLength billingPeriodUnit oneBrandMarketingCopy { landscapeFillImage { __typename ...imageAssetFragment } portraitFillImage { __typename ...imageAssetFragment } mobileFillImage { __typename ...imageAssetFragment } ctvFillImage { __typename ...imageAssetFragment } tabletFillImage { __typename ...imageAssetFragment } desktopFillImage { __typename ...imageAssetFragment } popupHeader { __typename ...textPartFragment } popupSubheader { __typename ...textPartFragment } popupText { __typename ...textPartFragment } popupCtaText popupValuePropositions popupLegalDisclosure { __typename ...textPartFragment } popupAnonSignInCtaText popupAuthSignInCtaText fullHeader { __typename ...textPartFragment } fullSubheader { __typename ...textPartFragment } fullText { __typename ...textPartFragment } fullCtaText fullValuePropositions fullLegalDisclosure { __typename ...textPartFragment } fullAnonSignInCtaText fullAuthSignInCtaText priceText { __typename ...textPartFragment } planPickerHeader { __typename ...textPartFragment } planTileTitle { __typename ...textPartFragment } planTileDescription { __typename ...textPartFragment } planTilePrice { __typename ...textPartFragment } planTileBadge planPickerValuePropositions planPickerLegalDisclosure { __typename ...textPartFragment } planPickerFreeAccountCtaText planTileIsHighlighted config { isDefault autoRotateMs priority } planPickerSubheader { __typename ...textPartFragment } planPickerValuePropositionHeader { __typename ...textPartFragment } planPickerCurrentPriceTag planPickerPriceTag planSwitchingHeader planSwitchingSubheader } paymentOptions { planId promoData { sourceCode couponCode } } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment textPartFragment on TextPart { text styles link }"
    }
}
