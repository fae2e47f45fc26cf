/*
 * Holds the fields of an inline promo module as immutable Apollo fragment data: identifiers,
 * module type, call-to-action text and path, fill images and price text. Each image and price
 * entry keeps its __typename plus a Fragments holder that wraps a shared fragment type, so image
 * and text fields are read the same way across every wrapper.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.selrano.descarga.data.type.UiModuleType

/**
 * Landscape and portrait images are required, but mobile and CTV images may be null, so callers
 * must handle their absence; priceText may be empty.
 */
data class InlinePromoFragment(
    val id: String,
    val trackingId: String,
    val moduleType: UiModuleType,
    val ctaText: String,
    val ctaUrlPath: String,
    val promoLandscapeFillImage: PromoLandscapeFillImage,
    val promoPortraitFillImage: PromoPortraitFillImage,
    val mobileFillImage: MobileFillImage?,
    val ctvFillImage: CtvFillImage?,
    val priceText: List<PriceText>,
): Fragment.Data {
    /**
     * The four image wrappers share one shape and differ only by type, which keeps each image slot
     * distinct.
     */
    data class PromoLandscapeFillImage(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val imageAssetFragment: ImageAssetFragment,
        )
    }

    data class PromoPortraitFillImage(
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

    /**
     * Each price entry nests a TextPartFragment rather than a plain string.
     */
    data class PriceText(
        val __typename: String,
        val fragments: Fragments,
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment,
        )
    }
}
