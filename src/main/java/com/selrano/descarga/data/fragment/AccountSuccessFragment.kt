/*
 * Holds the typed result of a GraphQL fragment for an account-success screen module, as Apollo
 * Kotlin's Fragment.Data. The headers, subheaders and legal disclaimer are lists of wrappers, and
 * each wrapper exposes a shared TextPartFragment. Each fill image wraps a shared
 * ImageAssetFragment. Every wrapper pairs the object's __typename with a Fragments holder, so text
 * or image data is always reached through wrapper.fragments.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiModuleType

/**
 * Nullability follows the field declarations. The five CTA texts and the ctv, desktop, mobile and
 * tablet images may be null. The header, subheader and disclaimer lists and the landscape and
 * portrait images are non-null, and an empty list simply carries no text parts.
 */
data class AccountSuccessFragment(
    val id: String,
    val trackingId: String,
    val moduleType:  UiModuleType,
    val optInNotificationsCtaText: String?,
    val downloadAndOpenAppCtaText: String?,
    val continueWebCtaText: String?,
    val subscribeCtaText: String?,
    val notNowCtaText: String?,
    val avodHeader: List<AccountSuccessFragment.AvodHeader>,
    val avodSubHeader: List<AccountSuccessFragment.AvodSubHeader>,
    val svodHeader: List<AccountSuccessFragment.SvodHeader>,
    val svodSubHeader: List<AccountSuccessFragment.SvodSubHeader>,
    val ctvFillImage: AccountSuccessFragment.CtvFillImage?,
    val desktopFillImage: AccountSuccessFragment.DesktopFillImage?,
    val accountSuccessLandscapeFillImage: AccountSuccessFragment.AccountSuccessLandscapeFillImage,
    val legalDisclaimer: List<AccountSuccessFragment.LegalDisclaimer>,
    val mobileFillImage: AccountSuccessFragment.MobileFillImage?,
    val accountSuccessPortraitFillImage: AccountSuccessFragment.AccountSuccessPortraitFillImage,
    val tabletFillImage: AccountSuccessFragment.TabletFillImage?,
) : Fragment.Data {
    /**
     * __typename records the concrete GraphQL type of the returned object. The avod and svod
     * header pairs have identical shapes but are separate classes, so a value of one cannot be
     * passed where the other is expected.
     */
    data class AvodHeader(
        val __typename: String,
        val fragments: AccountSuccessFragment.AvodHeader.Fragments
    ) {
        /**
         * Fragments gathers the fragment spreads for this field, here only TextPartFragment, as in
         * the subheader and disclaimer wrappers.
         */
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class AvodSubHeader(
        val __typename: String,
        val fragments: AccountSuccessFragment.AvodSubHeader.Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class SvodHeader(
        val __typename: String,
        val fragments: AccountSuccessFragment.SvodHeader.Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class SvodSubHeader(
        val __typename: String,
        val fragments: AccountSuccessFragment.SvodSubHeader.Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    /**
     * The image wrappers share one shape and differ only by field. CtvFillImage is nullable where
     * it is declared, so callers must handle its absence.
     */
    data class CtvFillImage(
        val __typename: String,
        val fragments: AccountSuccessFragment.CtvFillImage.Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class DesktopFillImage(
        val __typename: String,
        val fragments: AccountSuccessFragment.DesktopFillImage.Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    /**
     * Unlike the device-specific images, the landscape and portrait wrappers are non-null fields,
     * so every instance carries both.
     */
    data class AccountSuccessLandscapeFillImage(
        val __typename: String,
        val fragments: AccountSuccessFragment.AccountSuccessLandscapeFillImage.Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    /**
     * Because legalDisclaimer is a list, one disclaimer may consist of several text parts kept in
     * list order.
     */
    data class LegalDisclaimer(
        val __typename: String,
        val fragments: AccountSuccessFragment.LegalDisclaimer.Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class MobileFillImage(
        val __typename: String,
        val fragments: AccountSuccessFragment.MobileFillImage.Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class AccountSuccessPortraitFillImage(
        val __typename: String,
        val fragments: AccountSuccessFragment.AccountSuccessPortraitFillImage.Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class TabletFillImage(
        val __typename: String,
        val fragments: AccountSuccessFragment.TabletFillImage.Fragments
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }
}
