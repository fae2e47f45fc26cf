/*
 * Holds a promo fragment's data as immutable values: call-to-action text and path, plus title,
 * description and price lists whose items each pair a __typename with a TextPartFragment.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Fragment

data class HeroPromoFragment(
    val ctaText: String,
    val ctaUrlPath: String,
    val promoTitle: List<PromoTitle>,
    val promoDescription: List<PromoDescription>,
    val priceText: List<PriceText>
) : Fragment.Data {

    /**
     * PromoTitle, PromoDescription and PriceText have the same shape but are separate types, so
     * their items cannot be swapped between lists.
     */
    data class PromoTitle(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val textPartFragment: TextPartFragment
        )
    }

    data class PromoDescription(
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
}
