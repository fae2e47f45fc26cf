/*
 * Binds a scrolling hero carousel card from a ContentsEdgeDto. bind loads the hero node's fill
 * image into the card image, using the resource aspect ratio and a fixed width. It also reduces
 * the badge row to at most the premium badge. unbind clears the image request and the badges, so a
 * recycled view starts empty.
 */
package com.selrano.descarga.tv.ui.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.intoCard
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.helpers.BadgeTagHelper
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewScrollingHeroItemCardBinding
import com.selrano.descarga.tv.ui.views.base.BasePresenterView
import com.selrano.descarga.ui.views.BadgeViewVariantType

class ScrollingHeroItemPresenterView(
    private val glideRequestManager: RequestManager,
    private val isUserSubscribed: Boolean
) : BasePresenterView<ViewScrollingHeroItemCardBinding>() {

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> ViewScrollingHeroItemCardBinding
        get() = ViewScrollingHeroItemCardBinding::inflate

    override fun ViewScrollingHeroItemCardBinding.bind(item: Any?) {
        // A null item throws IllegalStateException from checkNotNull, and a non-null item of
        // another type throws ClassCastException.
        val dto = checkNotNull(item) as ContentsEdgeDto
        val heroNode = dto.heroNode
        // A missing hero node or fill image gives an empty URL, and the load call is still made
        // instead of being skipped.
        val imageUrl = heroNode?.ctvFillImage?.link ?: ""
        glideRequestManager.intoCard(
            url = imageUrl,
            imageView = image,
            imageKitConfig = ImageKitConfig(
                imageKitType = ImageKitType.ASPECT_RATIO_WIDTH,
                aspectRatio = root.resources.getString(R.string.carousel_scrolling_hero_card_ratio),
                staticWidth = root.resources.getDimensionPixelSize(R.dimen.carousel_scrolling_hero_card_width)
            )
        )
        badgesCardView.setBadgeViewVariantType(
            getBadgeViewVariant(
                heroNode?.video?.badges
            )
        )
    }

    // Only the premium badge is shown on hero cards
    private fun getBadgeViewVariant(badges: List<BadgeType>?): List<BadgeViewVariantType> =
        BadgeTagHelper.getBadgeViewVariant(badges).let {
            // For example, a helper result of [other, PREMIUM] becomes [PREMIUM], while [other]
            // becomes an empty list, which leaves the badge row with nothing to show.
            if (it.contains(BadgeViewVariantType.PREMIUM)) listOf(BadgeViewVariantType.PREMIUM) else emptyList()
        }

    override fun ViewScrollingHeroItemCardBinding.unbind() {
        // Undoes both parts of bind, so a recycled card does not keep the previous item's image or
        // badges.
        glideRequestManager.clearImageView(image)
        badgesCardView.clearBadgeViewVariantType()
    }
}
