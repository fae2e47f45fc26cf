/*
 * Holds one registration wall's content as Apollo GraphQL fragment data: call-to-action texts,
 * value propositions, header text parts and fill images for several screen kinds. Each nested
 * wrapper pairs the server's __typename with a Fragments holder that exposes a shared fragment,
 * TextPartFragment or ImageAssetFragment.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Both call-to-action texts and the mobile, tablet and ctv images may be null, while the landscape
 * and portrait images are required; the two lists are non-null but may be empty.
 */
data class UiRegistrationWallFragment(
    val signInCtaText: String?,
    val registerCtaText: String?,
    val valuePropositions: List<String>,
    val header: List<Header>,
    val mobileFillImage: MobileFillImage?,
    val tabletFillImage: TabletFillImage?,
    val ctvFillImage: CtvFillImage?,
    val uiRegistrationWallLandscapeFillImage: UiRegistrationWallLandscapeFillImage,
    val uiRegistrationWallPortraitFillImage: UiRegistrationWallPortraitFillImage,
) : Fragment.Data {

    data class Header(
        val __typename: String,
        val fragments: Fragments
    ) {

        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    /**
     * The image wrappers share one shape but stay separate types, one per field.
     */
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

    data class UiRegistrationWallLandscapeFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {

        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }

    data class UiRegistrationWallPortraitFillImage(
        val __typename: String,
        val fragments: Fragments
    ) {

        data class Fragments(
            val imageAssetFragment: ImageAssetFragment
        )
    }
}
