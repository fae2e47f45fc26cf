/*
 * Shows badge overlays on a card from a list of variant types. Every call clears all badge views
 * and texts, then turns on a subset chosen by an ordered priority: NONE or VIX_PLUS first, then
 * BEST_PRICE_PLAN, then CURRENT_PLAN. Only when none of those is present does it apply the tag,
 * text and premium badges, which can be combined.
 */
package com.selrano.descarga.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrano.descarga.R
import com.selrano.descarga.databinding.ViewCardBadgesBinding
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.hideViews
import com.selrano.descarga.extensions.setTextBadge
import com.selrano.descarga.extensions.showView

class BadgesCardView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val layoutInflater = LayoutInflater.from(context)

    private val binding: ViewCardBadgesBinding = ViewCardBadgesBinding.inflate(
        layoutInflater, this, true
    )

    fun setBadgeViewVariantType(
        badgeViewVariantType: BadgeViewVariantType,
        smallText: Boolean? = false
    ) {
        setBadgeViewVariantType(listOf(badgeViewVariantType), smallText)
    }

    fun setBadgeViewVariantType(
        badgeViewVariantType: List<BadgeViewVariantType>,
        smallText: Boolean? = false
    ) {
        // Clearing first means badges from an earlier call never linger when the card is reused
        // with a new list.
        clearBadgeViewVariantType()

        // The condition passed here is true exactly when VIX_PLUS is absent from the list.
        binding.cardBadgeImage.goneViewWhen(
            !badgeViewVariantType.contains(BadgeViewVariantType.VIX_PLUS)
        )

        // Only an explicit true changes the size, and getDimension returns pixels, hence the pixel
        // unit. Nothing here sets the size back, so a later call with false keeps the smaller
        // size.
        if (smallText == true) {
            val textSize = context.resources.getDimension(R.dimen.text_size_8sp)
            binding.cardBadgeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        // Example: [VIX_PLUS, PREMIUM] takes this branch, so only the image may show and the
        // premium badge stays hidden. [CURRENT_PLAN, WITH_ADS] takes the CURRENT_PLAN branch and
        // shows no ad tag.
        if (badgeViewVariantType.contains(BadgeViewVariantType.NONE) ||
            badgeViewVariantType.contains(BadgeViewVariantType.VIX_PLUS)
        ) {
            listOf(
                    binding.cardViewTagText,
                    binding.cardBadgeText
            ).hideViews()
        } else if (badgeViewVariantType.contains(BadgeViewVariantType.BEST_PRICE_PLAN)) {
            with(binding.cardTopLeftGradient) {
                setTextBadge(BadgeType.BEST_PRICE_PLAN)
                this.showView()
            }
        } else if (badgeViewVariantType.contains(BadgeViewVariantType.CURRENT_PLAN)) {
            with(binding.cardTopLeftSolidColor) {
                setTextBadge(BadgeType.CURRENT_PLAN)
                this.showView()
            }
        } else {
            // Several flags can apply together here. The four text types share cardBadgeText, so
            // the last match wins: [NEW_EPISODES, FREE] ends with the FREE text.
            if (badgeViewVariantType.contains(BadgeViewVariantType.WITH_ADS)) {
                binding.cardViewTagText.setTextBadge(BadgeType.AD_SUPPORTED)
            }
            if (badgeViewVariantType.contains(BadgeViewVariantType.NEW_EPISODES)) {
                binding.cardBadgeText.setTextBadge(BadgeType.NEW_EPISODES)
            }
            if (badgeViewVariantType.contains(BadgeViewVariantType.FREE_EPISODES)) {
                binding.cardBadgeText.setTextBadge(BadgeType.FREE_EPISODES)
            }
            if (badgeViewVariantType.contains(BadgeViewVariantType.FREE_EPISODE)) {
                binding.cardBadgeText.setTextBadge(BadgeType.FREE_EPISODE)
            }
            if (badgeViewVariantType.contains(BadgeViewVariantType.FREE)) {
                binding.cardBadgeText.setTextBadge(BadgeType.FREE)
            }
            if (badgeViewVariantType.contains(BadgeViewVariantType.PREMIUM)) {
                binding.cardBadgePremium.showView()
            }
        }
    }

    /**
     * Also callable on its own to reset the card to no badges.
     */
    fun clearBadgeViewVariantType() {
        binding.cardBadgeText.text = null
        binding.cardViewTagText.text = null
        binding.cardTopLeftGradient.text = null
        binding.cardTopLeftSolidColor.text = null
        listOf(
                binding.cardViewTagText,
                binding.cardBadgeText,
                binding.cardBadgeImage,
                binding.cardTopLeftGradient,
                binding.cardTopLeftSolidColor,
                binding.cardBadgePremium
        ).hideViews()
    }
}
