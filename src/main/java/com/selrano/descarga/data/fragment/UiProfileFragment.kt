/*
 * Holds the account-profile content read through an Apollo GraphQL fragment: call-to-action
 * labels, plan and payment tags, benefit lines, header text parts and fill images for each device.
 * The top-level class implements Fragment.Data, so Apollo can return it as part of a response.
 * Each nested wrapper pairs the __typename reported by the server with a Fragments holder that
 * carries one nested fragment, either TextPartFragment or ImageAssetFragment. All types are
 * immutable data classes, so equality and copy follow their properties.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The nullable strings and the mobile, tablet and ctv images may be absent. The list fields and
 * the landscape and portrait images are non-null, though a list may be empty.
 */
data class UiProfileFragment(
  val subscribeCtaText: String?,
  val signUpCtaText: String?,
  val signInCtaText: String?,
  val reactivateCtaText: String?,
  val benefit: List<String>,
  val header: List<Header>,
  val subHeader: List<SubHeader>,
  val mobileFillImage: MobileFillImage?,
  val tabletFillImage: TabletFillImage?,
  val ctvFillImage: CtvFillImage?,
  val uiProfileLandscapeFillImage: UiProfileLandscapeFillImage,
  val uiProfilePortraitFillImage: UiProfilePortraitFillImage,
  val planNameTag: String?,
  val planStatusTag: String?,
  val paymentMethodTag: String?,
  val paymentStatus: String?,
  val paymentStatusAlert: String?,
  @kotlin.Deprecated(message= "use planSwitchingCtaTextParts")
  val planSwitchingCta: String?,
  val changePaymentMethodCta: String?,
  val cancelSubscriptionCta: String?,
  @kotlin.Deprecated(message= "use planSwitchingHeaderCardTextParts")
  val planSwitchingHeaderCard: String?,
  @kotlin.Deprecated(message= "use planSwitchingCardCtaTextParts")
  val planSwitchingCardCta: String?,
  val legalDisclosurePlanSwitchingCard: String?,
  @kotlin.Deprecated(message= "use planSwitchLegalDisclosureTextParts")
  val planSwitchLegalDisclosure: String?,
  val changeEmailCta: String?,
  val changePasswordCta: String?,
  val planDetailsCta: String?,
  val cancelInstructionsIap: String?,
  val planSwitchCancelCtaTextParts: List<PlanSwitchCancelCtaTextPart>,
  val planSwitchConfirmCtaTextParts: List<PlanSwitchConfirmCtaTextPart>,
  val planSwitchDetailSubheaderTextParts: List<PlanSwitchDetailSubheaderTextPart>,
  val planSwitchLegalDisclosureTextParts: List<PlanSwitchLegalDisclosureTextPart>,
  val planSwitchingHeaderCardTextParts: List<PlanSwitchingHeaderCardTextPart>
) : Fragment.Data {
  // Header and SubHeader have the same shape but stay separate types, so each list keeps its own
  // element type.
  data class Header(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Fragments groups the fragments spread into this selection; here it holds exactly one text
     * part.
     */
    data class Fragments(
      val textPartFragment: TextPartFragment
    )
  }

  data class SubHeader(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment
    )
  }

  // The three optional device images wrap ImageAssetFragment the same way, and the property is
  // null when the response carries no image for that field.
  data class MobileFillImage(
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

  data class CtvFillImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  // Unlike the device images, the landscape and portrait images are non-null, so reading one needs
  // no null check.
  data class UiProfileLandscapeFillImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  data class UiProfilePortraitFillImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val imageAssetFragment: ImageAssetFragment
    )
  }

  // Each plan-switch text-part wrapper holds a TextPartFragment, so a caller renders one of these
  // texts by walking the matching list in the order it was given.
  data class PlanSwitchCancelCtaTextPart(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment
    )
  }

  data class PlanSwitchConfirmCtaTextPart(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment
    )
  }

  data class PlanSwitchDetailSubheaderTextPart(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment
    )
  }

  data class PlanSwitchLegalDisclosureTextPart(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment
    )
  }

  data class PlanSwitchingHeaderCardTextPart(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val textPartFragment: TextPartFragment
    )
  }
}
