/*
 * Describes a GraphQL query that takes no variables and fetches every subscription plan with its
 * price, trial and billing periods, marketing copy and payment options. The nested data classes
 * mirror the query's selection set one for one, so a field added to OPERATION_DOCUMENT needs a
 * matching property here, in the response adapter and in the compiled selections. Apollo sends
 * document() or id() to the server, parses the JSON reply through adapter() into Data, and can use
 * rootField() to walk the same selections for caching. Image and text fields are spread from two
 * shared fragments, so each such field becomes a small wrapper holding __typename plus a Fragments
 * holder.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.TextPartFragment
import com.selrano.descarga.data.queries.adapter.SubscriptionPlansQuery_ResponseAdapter
import com.selrano.descarga.data.queries.selections.SubscriptionPlansQuerySelections
import com.selrano.descarga.data.type.PeriodTime

/**
 * Query with Data as its result type; it holds no state, since the query has no arguments.
 */
class SubscriptionPlansQuery : Query<SubscriptionPlansQuery.Data> {
  /**
   * Root of the parsed response; the list order is the order the server returned the plans in.
   */
  data class Data(
    val subscriptionPlans: List<SubscriptionPlan>
  ) : Query.Data

  /**
   * Nullability follows the query's schema types: non-null properties such as price and promoPrice
   * are expected in every plan, while freeTrialLength and freeTrialUnit may be null, for instance
   * when there is no trial.
   */
  data class SubscriptionPlan(
    val price: Double,
    val currency: String,
    val name: String,
    val description: String?,
    val promoPrice: Double,
    val hasFreeTrial: Boolean,
    val freeTrialLength: Int?,
    val freeTrialUnit: PeriodTime?,
    val billingPeriodLength: Int?,
    val billingPeriodUnit: PeriodTime?,
    val oneBrandMarketingCopy: OneBrandMarketingCopy?,
    val paymentOptions: List<PaymentOption>
  )

  /**
   * Groups the marketing copy per surface: popup, full page, plan picker, plan tile and plan
   * switching. Rich text arrives as lists of text parts that are kept in order, while CTA labels
   * and value propositions are plain strings.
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
   * Every image field in this file follows the same shape: __typename from the selection, plus the
   * imageAssetFragment fields parsed into Fragments.
   */
  data class LandscapeFillImage(
    val __typename: String,
    val fragments: Fragments,
  ) {
    // Holds the fragment's own data class so callers read link and imageRole from one shared type,
    // whichever image slot it came from.
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment,
    )
  }

  data class PortraitFillImage(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment,
    )
  }

  data class MobileFillImage(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment,
    )
  }

  data class CtvFillImage(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment,
    )
  }

  data class TabletFillImage(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment,
    )
  }

  data class DesktopFillImage(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment,
    )
  }

  /**
   * Each text field uses this wrapper around textPartFragment (text, styles, link); the list
   * elements are parts of one piece of text, so their order matters when rendering.
   */
  data class PopupHeader(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class PopupSubheader(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class PopupText(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class PopupLegalDisclosure(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class FullHeader(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class FullSubheader(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class FullText(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class FullLegalDisclosure(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class PriceText(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class PlanPickerHeader(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class PlanTileTitle(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class PlanTileDescription(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class PlanTilePrice(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  /**
   * Legal disclosure for the plan picker, parsed the same way as the popup and full-page
   * disclosures.
   */
  data class PlanPickerLegalDisclosure(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  /**
   * Non-null in the query, so every marketing copy carries isDefault, autoRotateMs and priority;
   * autoRotateMs is an Int count of milliseconds.
   */
  data class Config(
    val isDefault: Boolean,
    val autoRotateMs: Int,
    val priority: Int
  )

  data class PlanPickerSubheader(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  data class PlanPickerValuePropositionHeader(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment,
    )
  }

  /**
   * One purchasable option per entry; promoData is null when the option has no promotion attached.
   */
  data class PaymentOption(
    val planId: String,
    val promoData: PromoData?
  )

  /**
   * Both codes are nullable independently, so a promotion may carry only a source code or only a
   * coupon code.
   */
  data class PromoData(
    val sourceCode: String?,
    val couponCode: String?
  )

  /**
   * Returns the full query text, including both fragment definitions, because the server needs
   * them to resolve the spreads.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Returned as a fixed identifier for this operation, independent of any instance state.
   */
  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the generated object adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = SubscriptionPlansQuery_ResponseAdapter.Data.obj()

  /**
   * Left empty because the query declares no variables, so nothing is written to the variables
   * object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Builds the root field named data on the schema's Query type, with the generated selections
   * that mirror OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  )
    .selections(selections = SubscriptionPlansQuerySelections.__root)
    .build()

  /**
   * Any two instances compare equal, because with no variables every instance describes the same
   * request; null or another class gives false.
   */
  override fun equals(other: Any?) = other?.let { this::class == it::class } ?: false

  /**
   * Hashes only the class, which stays consistent with equals above.
   */
  override fun hashCode() = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "9e6d951bb2a8fbe3f4a758a8f7571692c5edfbc5e2ec37bf69ee59d3bf0cf3f7"

    // A getter rather than a const; it returns the same literal on each call.
    val OPERATION_DOCUMENT: String
      get() = "query SubscriptionPlans { subscriptionPlans { price currency name description promoPrice hasFreeTrial freeTrialLength freeTrialUnit billingPeriodLength billingPeriodUnit oneBrandMarketingCopy { landscapeFillImage { __typename ...imageAssetFragment } portraitFillImage { __typename ...imageAssetFragment } mobileFillImage { __typename ...imageAssetFragment } ctvFillImage { __typename ...imageAssetFragment } tabletFillImage { __typename ...imageAssetFragment } desktopFillImage { __typename ...imageAssetFragment } popupHeader { __typename ...textPartFragment } popupSubheader { __typename ...textPartFragment } popupText { __typename ...textPartFragment } popupCtaText popupValuePropositions popupLegalDisclosure { __typename ...textPartFragment } popupAnonSignInCtaText popupAuthSignInCtaText fullHeader { __typename ...textPartFragment } fullSubheader { __typename ...textPartFragment } fullText { __typename ...textPartFragment } fullCtaText fullValuePropositions fullLegalDisclosure { __typename ...textPartFragment } fullAnonSignInCtaText fullAuthSignInCtaText priceText { __typename ...textPartFragment } planPickerHeader { __typename ...textPartFragment } planTileTitle { __typename ...textPartFragment } planTileDescription { __typename ...textPartFragment } planTilePrice { __typename ...textPartFragment } planTileBadge planPickerValuePropositions planPickerLegalDisclosure { __typename ...textPartFragment } planPickerFreeAccountCtaText planTileIsHighlighted config { isDefault autoRotateMs priority } planPickerSubheader { __typename ...textPartFragment } planPickerValuePropositionHeader { __typename ...textPartFragment } planPickerCurrentPriceTag planPickerPriceTag planSwitchingHeader planSwitchingSubheader planTileTitle { __typename ...textPartFragment } } paymentOptions { planId promoData { sourceCode couponCode } } } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment textPartFragment on TextPart { text styles link }"

    // Matches the name declared in the query text, query SubscriptionPlans.
    const val OPERATION_NAME: String = "SubscriptionPlans"
  }
}
