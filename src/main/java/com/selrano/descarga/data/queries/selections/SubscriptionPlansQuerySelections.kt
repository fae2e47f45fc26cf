/*
 * Describes, as plain data, the whole selection set of a query for subscription plans: each field
 * it asks for at each nesting level, with its GraphQL type and nullability, so the Apollo runtime
 * can walk the response shape without reading query text. The tree is built bottom-up. Small lists
 * for images, text parts, config and promo data feed __oneBrandMarketingCopy and __paymentOptions.
 * Those feed __subscriptionPlans, which feeds the single public __root. Kotlin initializes object
 * properties in declaration order, so every list has to sit above any list that references it.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.selrano.descarga.data.fragment.selections.imageAssetFragmentSelections
import com.selrano.descarga.data.fragment.selections.textPartFragmentSelections
import com.selrano.descarga.data.type.GraphQLBoolean
import com.selrano.descarga.data.type.GraphQLFloat
import com.selrano.descarga.data.type.GraphQLID
import com.selrano.descarga.data.type.GraphQLInt
import com.selrano.descarga.data.type.GraphQLString
import com.selrano.descarga.data.type.ImageAsset
import com.selrano.descarga.data.type.OneBrandMarketingCopy
import com.selrano.descarga.data.type.PaymentOption
import com.selrano.descarga.data.type.PaymentPromoData
import com.selrano.descarga.data.type.PeriodTime
import com.selrano.descarga.data.type.PromotionConfig
import com.selrano.descarga.data.type.SubscriptionPlan
import com.selrano.descarga.data.type.TextPart

/**
 * Holds only vals, and the one public member is __root. Callers see a single selection tree, and
 * every private list is reachable only through it.
 */
public object SubscriptionPlansQuerySelections {
  /**
   * Object selection for landscapeFillImage. It reads __typename and then, only when that type is
   * ImageAsset, the fields listed in imageAssetFragmentSelections.__root. The __typename entry is
   * what lets the fragment's type condition be checked against the concrete object returned.
   */
  private val __landscapeFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf(
        "ImageAsset"
      )
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  /**
   * Same two-entry shape as __landscapeFillImage, kept as its own list so portraitFillImage points
   * at its own selections. The parent field uses bare ImageAsset.type, so a missing portrait image
   * comes back as null rather than failing the shape.
   */
  private val __portraitFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf(
        "ImageAsset"
      )
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  /**
   * Selection for mobileFillImage. The fragment lists ImageAsset as its only possible type, so its
   * fields apply only when __typename reports that type.
   */
  private val __mobileFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf(
        "ImageAsset"
      )
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  /**
   * Selection for ctvFillImage. It shares the fragment field list
   * imageAssetFragmentSelections.__root with the five other fill images, so a field added to that
   * fragment appears under all six at once.
   */
  private val __ctvFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf(
        "ImageAsset"
      )
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  /**
   * Selection for tabletFillImage. It differs from the other image lists only in the field of
   * __oneBrandMarketingCopy that uses it.
   */
  private val __tabletFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf(
        "ImageAsset"
      )
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  /**
   * Selection for desktopFillImage, the last image list. It must stay above
   * __oneBrandMarketingCopy, which reads it while that list is being built.
   */
  private val __desktopFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
      possibleTypes = listOf(
        "ImageAsset"
      )
    ).selections(imageAssetFragmentSelections.__root).build()
  )

  /**
   * Item selection for popupHeader. The parent field is typed [TextPart!]!, so this applies to
   * each list element: __typename plus, through the TextPart fragment, the fields in
   * textPartFragmentSelections.__root.
   */
  private val __popupHeader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for popupSubheader. An empty list is a valid response for this field, but
   * neither the list nor any element may be null.
   */
  private val __popupSubheader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for popupText. It uses the same TextPart fragment as every other text-part list
   * here, so a change to that fragment reaches all of them.
   */
  private val __popupText: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for popupLegalDisclosure, the last TextPart field of the popup group in
   * __oneBrandMarketingCopy.
   */
  private val __popupLegalDisclosure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for fullHeader, the first of the full group, built exactly like the one for
   * popupHeader.
   */
  private val __fullHeader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for fullSubheader. Its elements carry __typename and the TextPart fragment
   * fields.
   */
  private val __fullSubheader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for fullText, the body field of the full group.
   */
  private val __fullText: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for fullLegalDisclosure, the last TextPart list of the full group.
   */
  private val __fullLegalDisclosure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for priceText, a non-null list of non-null TextPart elements.
   */
  private val __priceText: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for planPickerHeader, the first of the plan-picker text parts.
   */
  private val __planPickerHeader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection used by the first planTileTitle entry of __oneBrandMarketingCopy.
   */
  private val __planTileTitle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for planTileDescription, a TextPart list like the tile title.
   */
  private val __planTileDescription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for planTilePrice, the last of the plan-tile text parts.
   */
  private val __planTilePrice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for planPickerLegalDisclosure. It uses the same two-entry shape with __typename
   * and the TextPart fragment.
   */
  private val __planPickerLegalDisclosure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Selection for the non-null config object of type PromotionConfig. Unlike the other object
   * lists, it has no __typename and no fragment. It reads three scalars directly, each non-null,
   * so a response lacking isDefault, autoRotateMs or priority here does not fit this shape.
   */
  private val __config: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isDefault",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "autoRotateMs",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "priority",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Item selection for planPickerSubheader, a TextPart list.
   */
  private val __planPickerSubheader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Item selection for planPickerValuePropositionHeader. The plain-string
   * planPickerValuePropositions list it sits beside has no sub-selection at all.
   */
  private val __planPickerValuePropositionHeader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Same TextPart shape as __planTileTitle. It serves the final planTileTitle entry of
   * __oneBrandMarketingCopy, so both entries under that name request identical fields.
   */
  private val __planTileTitle1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
      possibleTypes = listOf(
        "TextPart"
      )
    ).selections(textPartFragmentSelections.__root).build()
  )

  /**
   * Fields of the nullable oneBrandMarketingCopy object, in query order. Object and list fields
   * attach the lists above through selections(...), while scalar and string-list fields take none.
   * The type wrappers read inside out: TextPart.type.notNull() gives TextPart!, .list() gives
   * [TextPart!], and the final .notNull() gives [TextPart!]!. The six images may be null.
   * popupCtaText, fullCtaText and planTileIsHighlighted are non-null, but the sign-in CTA texts,
   * badge, price tags and plan-switching strings may be null.
   */
  private val __oneBrandMarketingCopy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "landscapeFillImage",
      type = ImageAsset.type
    ).selections(__landscapeFillImage).build(),
    CompiledField.Builder(
      name = "portraitFillImage",
      type = ImageAsset.type
    ).selections(__portraitFillImage).build(),
    CompiledField.Builder(
      name = "mobileFillImage",
      type = ImageAsset.type
    ).selections(__mobileFillImage).build(),
    CompiledField.Builder(
      name = "ctvFillImage",
      type = ImageAsset.type
    ).selections(__ctvFillImage).build(),
    CompiledField.Builder(
      name = "tabletFillImage",
      type = ImageAsset.type
    ).selections(__tabletFillImage).build(),
    CompiledField.Builder(
      name = "desktopFillImage",
      type = ImageAsset.type
    ).selections(__desktopFillImage).build(),
    CompiledField.Builder(
      name = "popupHeader",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__popupHeader).build(),
    CompiledField.Builder(
      name = "popupSubheader",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__popupSubheader).build(),
    CompiledField.Builder(
      name = "popupText",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__popupText).build(),
    CompiledField.Builder(
      name = "popupCtaText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "popupValuePropositions",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "popupLegalDisclosure",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__popupLegalDisclosure).build(),
    CompiledField.Builder(
      name = "popupAnonSignInCtaText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "popupAuthSignInCtaText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fullHeader",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__fullHeader).build(),
    CompiledField.Builder(
      name = "fullSubheader",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__fullSubheader).build(),
    CompiledField.Builder(
      name = "fullText",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__fullText).build(),
    CompiledField.Builder(
      name = "fullCtaText",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fullValuePropositions",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "fullLegalDisclosure",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__fullLegalDisclosure).build(),
    CompiledField.Builder(
      name = "fullAnonSignInCtaText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fullAuthSignInCtaText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "priceText",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__priceText).build(),
    CompiledField.Builder(
      name = "planPickerHeader",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__planPickerHeader).build(),
    CompiledField.Builder(
      name = "planTileTitle",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__planTileTitle).build(),
    CompiledField.Builder(
      name = "planTileDescription",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__planTileDescription).build(),
    CompiledField.Builder(
      name = "planTilePrice",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__planTilePrice).build(),
    CompiledField.Builder(
      name = "planTileBadge",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "planPickerValuePropositions",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "planPickerLegalDisclosure",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__planPickerLegalDisclosure).build(),
    CompiledField.Builder(
      name = "planPickerFreeAccountCtaText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "planTileIsHighlighted",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "config",
      type = PromotionConfig.type.notNull()
    ).selections(__config).build(),
    CompiledField.Builder(
      name = "planPickerSubheader",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__planPickerSubheader).build(),
    CompiledField.Builder(
      name = "planPickerValuePropositionHeader",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__planPickerValuePropositionHeader).build(),
    CompiledField.Builder(
      name = "planPickerCurrentPriceTag",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "planPickerPriceTag",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "planSwitchingHeader",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "planSwitchingSubheader",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "planTileTitle",
      type = TextPart.type.notNull().list().notNull()
    ).selections(__planTileTitle1).build()
  )

  /**
   * Selection for promoData: two nullable strings. The parent field is nullable as well, so a
   * payment option may carry no promo object, or one with either code missing.
   */
  private val __promoData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sourceCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "couponCode",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Item selection for paymentOptions: a non-null planId of the ID type plus the optional
   * promoData object. That object reuses __promoData, declared just above so it is already set.
   */
  private val __paymentOptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "planId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "promoData",
      type = PaymentPromoData.type
    ).selections(__promoData).build()
  )

  /**
   * Item selection for each SubscriptionPlan. price and promoPrice are non-null floats, currency
   * and name are non-null strings, and description is optional. Trial and billing periods are each
   * split into a nullable Int length and a nullable PeriodTime unit, so either half may be absent
   * on its own. hasFreeTrial is a separate non-null Boolean. The nested objects come last: the
   * optional marketing copy and the non-null list of payment options.
   */
  private val __subscriptionPlans: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "promoPrice",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasFreeTrial",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "freeTrialLength",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "freeTrialUnit",
      type = PeriodTime.type
    ).build(),
    CompiledField.Builder(
      name = "billingPeriodLength",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "billingPeriodUnit",
      type = PeriodTime.type
    ).build(),
    CompiledField.Builder(
      name = "oneBrandMarketingCopy",
      type = OneBrandMarketingCopy.type
    ).selections(__oneBrandMarketingCopy).build(),
    CompiledField.Builder(
      name = "paymentOptions",
      type = PaymentOption.type.notNull().list().notNull()
    ).selections(__paymentOptions).build()
  )

  /**
   * Entry point of the tree: one field, subscriptionPlans, typed [SubscriptionPlan!]!, whose
   * elements use __subscriptionPlans. It is declared last so every list it reaches is already
   * initialized. Moving it higher would read those lists before they are set.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscriptionPlans",
      type = SubscriptionPlan.type.notNull().list().notNull()
    ).selections(__subscriptionPlans).build()
  )
}
