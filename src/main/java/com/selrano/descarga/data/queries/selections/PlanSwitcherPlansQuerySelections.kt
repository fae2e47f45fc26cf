/*
 * Describes, as a tree of Apollo compiled selections, every field the planSwitcherPlans query
 * requests, with each field's GraphQL type, nullability and nesting. The smallest lists pair
 * __typename with a shared ImageAsset or TextPart fragment, or group a few scalars (__config,
 * __promoData, __paymentOptions). __oneBrandMarketingCopy and __planSwitcherPlans assemble those
 * lists into the plan shape, and only __root is public. A Kotlin object runs its property
 * initializers top to bottom, so every list must be declared above any list that embeds it;
 * otherwise the parent would capture null.
 */
package com.selrano.descarga.data.queries.selections

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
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
 * Builds every selection list once, when the object is first accessed. Callers read only __root;
 * the private lists exist so that nested fields can refer to their child selections by name.
 */
public object PlanSwitcherPlansQuerySelections {
  /**
   * Child selection for landscapeFillImage. __typename is requested beside the ImageAsset fragment
   * so the concrete type is known when matching against possibleTypes, before the fields of
   * imageAssetFragmentSelections.__root are applied.
   */
  private val __landscapeFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
    possibleTypes = listOf("ImageAsset")
  )
    .selections(imageAssetFragmentSelections.__root)
    .build()
  )

  /**
   * Child selection for portraitFillImage, built the same way as __landscapeFillImage but as a
   * separate list, so editing one image list leaves the others unchanged.
   */
  private val __portraitFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
    possibleTypes = listOf("ImageAsset")
  )
    .selections(imageAssetFragmentSelections.__root)
    .build()
  )

  /**
   * Child selection for mobileFillImage; the typeCondition and the single possibleTypes entry must
   * stay "ImageAsset" to match the field's declared ImageAsset type.
   */
  private val __mobileFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
    possibleTypes = listOf("ImageAsset")
  )
    .selections(imageAssetFragmentSelections.__root)
    .build()
  )

  /**
   * Child selection for ctvFillImage, reusing the shared image fragment so every image field
   * exposes the same asset fields.
   */
  private val __ctvFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
    possibleTypes = listOf("ImageAsset")
  )
    .selections(imageAssetFragmentSelections.__root)
    .build()
  )

  /**
   * Child selection for tabletFillImage; the parent field is nullable, so this selection only
   * applies when an image object is returned.
   */
  private val __tabletFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
    possibleTypes = listOf("ImageAsset")
  )
    .selections(imageAssetFragmentSelections.__root)
    .build()
  )

  /**
   * Child selection for desktopFillImage, the last of the six image lists that
   * __oneBrandMarketingCopy embeds.
   */
  private val __desktopFillImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ImageAsset",
    possibleTypes = listOf("ImageAsset")
  )
    .selections(imageAssetFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for popupHeader. The parent type is a list, so these fields are applied
   * to each TextPart in it; a header made of three parts resolves this list three times.
   */
  private val __popupHeader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for popupSubheader, using the same TextPart fragment as every other text
   * list in this object.
   */
  private val __popupSubheader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for popupText; __typename lets each element be matched to the TextPart
   * fragment.
   */
  private val __popupText: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for popupLegalDisclosure, the last text list on the popup side.
   */
  private val __popupLegalDisclosure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for fullHeader, the full-screen counterpart of __popupHeader.
   */
  private val __fullHeader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for fullSubheader.
   */
  private val __fullSubheader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for fullText.
   */
  private val __fullText: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for fullLegalDisclosure.
   */
  private val __fullLegalDisclosure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for priceText; the parent list is non-null, but it may still be empty.
   */
  private val __priceText: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for planPickerHeader.
   */
  private val __planPickerHeader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for planTileTitle.
   */
  private val __planTileTitle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for planTileDescription.
   */
  private val __planTileDescription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for planTilePrice, which is distinct from the plan's numeric price and
   * promoPrice fields in __planSwitcherPlans.
   */
  private val __planTilePrice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for planPickerLegalDisclosure.
   */
  private val __planPickerLegalDisclosure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Scalar fields of the non-null config object. All three are marked notNull, matching Boolean!
   * and Int!. No __typename is requested because no fragment is applied here.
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
   * Per-element selection for planPickerSubheader. It is declared after __config but still above
   * __oneBrandMarketingCopy, which is the order that matters.
   */
  private val __planPickerSubheader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Per-element selection for planPickerValuePropositionHeader, the last child list that must
   * exist before __oneBrandMarketingCopy initializes.
   */
  private val __planPickerValuePropositionHeader: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TextPart",
    possibleTypes = listOf("TextPart")
  )
    .selections(textPartFragmentSelections.__root)
    .build()
  )

  /**
   * Marketing copy fields of a plan, and the nullability each one carries. Image fields use the
   * bare ImageAsset type and so are nullable. Text fields use
   * TextPart.type.notNull().list().notNull(), i.e. [TextPart!]!: a non-null list whose items are
   * also non-null. Plain strings such as popupCtaText are String!, while the sign-in CTA, badge,
   * price tag and plan switching strings are nullable. The value proposition fields are [String!]!
   * and carry no child selection because their items are scalars.
   */
  private val __oneBrandMarketingCopy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "landscapeFillImage",
      type = ImageAsset.type
    )
    .selections(__landscapeFillImage)
    .build(),
    CompiledField.Builder(
      name = "portraitFillImage",
      type = ImageAsset.type
    )
    .selections(__portraitFillImage)
    .build(),
    CompiledField.Builder(
      name = "mobileFillImage",
      type = ImageAsset.type
    )
    .selections(__mobileFillImage)
    .build(),
    CompiledField.Builder(
      name = "ctvFillImage",
      type = ImageAsset.type
    )
    .selections(__ctvFillImage)
    .build(),
    CompiledField.Builder(
      name = "tabletFillImage",
      type = ImageAsset.type
    )
    .selections(__tabletFillImage)
    .build(),
    CompiledField.Builder(
      name = "desktopFillImage",
      type = ImageAsset.type
    )
    .selections(__desktopFillImage)
    .build(),
    CompiledField.Builder(
      name = "popupHeader",
      type = TextPart.type.notNull().list().notNull()
    )
    .selections(__popupHeader)
    .build(),
    CompiledField.Builder(
      name = "popupSubheader",
      type = TextPart.type.notNull().list().notNull()
    )
    .selections(__popupSubheader)
    .build(),
    CompiledField.Builder(
      name = "popupText",
      type = TextPart.type.notNull().list().notNull()
    )
    .selections(__popupText)
    .build(),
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
    )
    .selections(__popupLegalDisclosure)
    .build(),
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
    )
    .selections(__fullHeader)
    .build(),
    CompiledField.Builder(
      name = "fullSubheader",
      type = TextPart.type.notNull().list().notNull()
    )
    .selections(__fullSubheader)
    .build(),
    CompiledField.Builder(
      name = "fullText",
      type = TextPart.type.notNull().list().notNull()
    )
    .selections(__fullText)
    .build(),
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
    )
    .selections(__fullLegalDisclosure)
    .build(),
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
    )
    .selections(__priceText)
    .build(),
    CompiledField.Builder(
      name = "planPickerHeader",
      type = TextPart.type.notNull().list().notNull()
    )
    .selections(__planPickerHeader)
    .build(),
    CompiledField.Builder(
      name = "planTileTitle",
      type = TextPart.type.notNull().list().notNull()
    )
    .selections(__planTileTitle)
    .build(),
    CompiledField.Builder(
      name = "planTileDescription",
      type = TextPart.type.notNull().list().notNull()
    )
    .selections(__planTileDescription)
    .build(),
    CompiledField.Builder(
      name = "planTilePrice",
      type = TextPart.type.notNull().list().notNull()
    )
    .selections(__planTilePrice)
    .build(),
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
    )
    .selections(__planPickerLegalDisclosure)
    .build(),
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
    )
    .selections(__config)
    .build(),
    CompiledField.Builder(
      name = "planPickerSubheader",
      type = TextPart.type.notNull().list().notNull()
    )
    .selections(__planPickerSubheader)
    .build(),
    CompiledField.Builder(
      name = "planPickerValuePropositionHeader",
      type = TextPart.type.notNull().list().notNull()
    )
    .selections(__planPickerValuePropositionHeader)
    .build(),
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
    ).build()
  )

  /**
   * Promotion codes attached to a payment option. Both strings are nullable, and the promoData
   * field that embeds this list is itself nullable, so either level can be absent.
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
   * Fields of each entry in paymentOptions: a required planId of type ID! and an optional
   * promoData object whose fields come from __promoData.
   */
  private val __paymentOptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "planId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "promoData",
      type = PaymentPromoData.type
    )
    .selections(__promoData)
    .build()
  )

  /**
   * Fields selected for each subscription plan. price and promoPrice are Float!, but the promo,
   * free trial and billing lengths and units (Int and PeriodTime) are nullable, so a plan can
   * report hasFreeTrial with no trial length. oneBrandMarketingCopy is nullable, while
   * paymentOptions is [PaymentOption!]!.
   */
  private val __planSwitcherPlans: List<CompiledSelection> = listOf(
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
      name = "promoPriceLength",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "promoPriceUnit",
      type = PeriodTime.type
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
    )
    .selections(__oneBrandMarketingCopy)
    .build(),
    CompiledField.Builder(
      name = "paymentOptions",
      type = PaymentOption.type.notNull().list().notNull()
    )
    .selections(__paymentOptions)
    .build()
  )

  /**
   * Public entry point for the query's selection tree: a single planSwitcherPlans field of type
   * [SubscriptionPlan!]!. Its changeDirection argument is a CompiledVariable, so the value is
   * taken from the operation's variables rather than fixed here, and renaming the variable would
   * require updating this name to match.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "planSwitcherPlans",
      type = SubscriptionPlan.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "changeDirection",
        value = CompiledVariable("changeDirection")
      ).build()
    ))
    .selections(__planSwitcherPlans)
    .build()
  )
}
